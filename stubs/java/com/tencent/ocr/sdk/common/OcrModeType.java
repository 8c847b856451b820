/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common): how the capture is triggered. */
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    /** The user presses the shutter. */
    OCR_DETECT_MANUAL
}
