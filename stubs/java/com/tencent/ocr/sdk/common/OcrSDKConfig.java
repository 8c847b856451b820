/* Stand-in for the Tencent Cloud OCR SDK (com.tencent.ocr.sdk.common): credentials and capture options given to OcrSDKKit.initWithConfig. */
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {

    private final Builder builder;

    private OcrSDKConfig(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public static class Builder {
        private final String secretId;
        private final String secretKey;
        private final String tempToken;
        private OcrType ocrType;
        private OcrModeType modeType;
        private int autoTimeout;
        private boolean cropIdCard;
        private boolean cropPortrait;
        private boolean invalidDateWarn;
        private boolean copyWarn;
        private boolean reshootWarn;
        private boolean borderCheckWarn;
        private boolean tempIdWarn;
        private boolean detectPsWarn;
        private boolean quality;
        private boolean multiCardDetect;
        private boolean reflectWarn;

        private Builder(String secretId, String secretKey, String tempToken) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.tempToken = tempToken;
        }

        public Builder ocrType(OcrType ocrType) {
            this.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        /** Milliseconds before an automatic capture gives up. */
        public Builder setAutoTimeout(int autoTimeout) {
            this.autoTimeout = autoTimeout;
            return this;
        }

        public Builder setCropIdCard(boolean cropIdCard) {
            this.cropIdCard = cropIdCard;
            return this;
        }

        public Builder setCropPortrait(boolean cropPortrait) {
            this.cropPortrait = cropPortrait;
            return this;
        }

        public Builder setInvalidDateWarn(boolean invalidDateWarn) {
            this.invalidDateWarn = invalidDateWarn;
            return this;
        }

        public Builder setCopyWarn(boolean copyWarn) {
            this.copyWarn = copyWarn;
            return this;
        }

        public Builder setReshootWarn(boolean reshootWarn) {
            this.reshootWarn = reshootWarn;
            return this;
        }

        public Builder setBorderCheckWarn(boolean borderCheckWarn) {
            this.borderCheckWarn = borderCheckWarn;
            return this;
        }

        public Builder setTempIdWarn(boolean tempIdWarn) {
            this.tempIdWarn = tempIdWarn;
            return this;
        }

        public Builder setDetectPsWarn(boolean detectPsWarn) {
            this.detectPsWarn = detectPsWarn;
            return this;
        }

        public Builder setQuality(boolean quality) {
            this.quality = quality;
            return this;
        }

        public Builder setMultiCardDetect(boolean multiCardDetect) {
            this.multiCardDetect = multiCardDetect;
            return this;
        }

        public Builder setReflectWarn(boolean reflectWarn) {
            this.reflectWarn = reflectWarn;
            return this;
        }

        /**
         * build only wraps this builder. Nothing in this stub reads the credentials or options
         * back, because OcrSDKKit here answers from cardHeldToCamera. The real SDK uses them for
         * its capture screen and cloud recognition.
         */
        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
