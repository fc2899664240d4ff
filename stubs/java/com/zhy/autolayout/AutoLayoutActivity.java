// Stand-in for zhy AutoLayout's AutoLayoutActivity: only the AppCompatActivity base; no view scaling is done.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
