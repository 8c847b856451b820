/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common): the kind of card to recognise. */
package com.tencent.ocr.sdk.common;

public enum OcrType {
    /** Front (portrait) side of a resident identity card. */
    IDCardOCR_FRONT
}
