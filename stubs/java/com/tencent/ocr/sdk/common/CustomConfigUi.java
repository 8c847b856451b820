/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common): look of the SDK's capture screen; this stand-in shows no capture screen, so nothing here is read. */
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
}
