package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One home-page banner item. No code reads its fields (BannerEntity has no caller).
 */
public class BannerDataEntity implements Serializable {
}
