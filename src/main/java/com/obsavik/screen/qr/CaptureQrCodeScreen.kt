/*
 * Hosts a camera QR scanner built on the ZXing embedded library's DecoratedBarcodeView and
 * CaptureManager. onCreate wires up the views, turns the torch on and starts decoding. The
 * activity then forwards pause, resume, save-state, destroy and key events to the capture manager
 * or the barcode view. Torch state flows one way: the button asks the view to switch, and the
 * view's TorchListener callbacks update the icon and torchOn.
 */
package com.obsavik.screen.qr

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.obsavik.R
import com.obsavik.screen.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView.TorchListener

/**
 * A screen that lets the driver scan a QR code with the help of the camera.
 */
class CaptureQrCodeScreen : BaseActivity(), TorchListener {

  private lateinit var vSwitchFlashlight: FloatingActionButton
  private lateinit var vBarcode: DecoratedBarcodeView
  private lateinit var capture: CaptureManager
  /**
   * Set only by onTorchOn and onTorchOff, so it reflects what the barcode view reported, not what
   * the button last requested.
   */
  private var torchOn = false

  private fun hasFlashlight(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.capture_qr_code_screen)

    vSwitchFlashlight = findViewById(R.id.switch_flashlight)
    vBarcode = findViewById(R.id.zxing_barcode_scanner)

    // Hidden on devices that do not report the camera flash feature.
    vSwitchFlashlight.visibility = if (hasFlashlight()) View.VISIBLE else View.GONE
    vBarcode.setTorchListener(this)
    // switch the torch on
    vBarcode.setTorchOn()
    vSwitchFlashlight.setOnClickListener {
      if (torchOn) {
        // switch the torch off
        vBarcode.setTorchOff()
      } else {
        // switch the torch on
        vBarcode.setTorchOn()
      }
    }

    // capture is lateinit, so onPause, onResume, onSaveInstanceState and onDestroy depend on
    // onCreate having reached this point.
    capture = CaptureManager(this, vBarcode)
    capture.initializeFromIntent(intent, savedInstanceState)
    // start decoding
    capture.decode()
  }

  override fun onDestroy() {
    super.onDestroy()

    // release the capture manager
    capture.onDestroy()
    vBarcode.setTorchListener(null)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The barcode view gets the key first, and only keys it does not handle fall through to the
    // activity.
    return vBarcode.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
  }

  override fun onPause() {
    super.onPause()
    // pause the capture manager
    capture.onPause()
  }

  override fun onResume() {
    super.onResume()
    // resume the capture manager
    capture.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    capture.onSaveInstanceState(outState)
  }

  override fun onTorchOff() {
    vSwitchFlashlight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flash))
    torchOn = false
  }

  override fun onTorchOn() {
    vSwitchFlashlight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flash_off))
    torchOn = true
  }
}
