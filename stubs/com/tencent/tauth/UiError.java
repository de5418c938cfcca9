// Stand-in for the Tencent QQ connect SDK's error object (the stand-in never makes one).
package com.tencent.tauth;

public class UiError {
}
