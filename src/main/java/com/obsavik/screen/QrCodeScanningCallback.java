/*
 * One-method callback interface; qrCodeScanRequested takes no arguments and returns nothing.
 */
package com.obsavik.screen;

public interface QrCodeScanningCallback {
    void qrCodeScanRequested();
}
