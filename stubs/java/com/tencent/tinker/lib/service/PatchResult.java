// Stand-in for Tinker's PatchResult: the outcome of applying a patch. No patch is ever applied here.
package com.tencent.tinker.lib.service;

public class PatchResult {
    public boolean isSuccess;
}
