package com.obsavik

/**
 * Far is the lower value, so it shows a wider area than near.
 */
const val zoomFar = 7.8f
const val zoomNear = 14.5f
