/*
 * Models an id-card recognition reply. image_info tells whether the photo was usable and what kind
 * of card it showed, and ret lists the recognised fields as name and value pairs. The fields are
 * not separate properties, so reading one means scanning ret for the entry whose word_name
 * matches.
 */
package com.obnelia.bjyzapp.modle;

import java.util.List;

public class BaiDuOCRBean {
    private ImageInfoBean image_info;
    private List<RetBean> ret;

    public ImageInfoBean getImage_info() {
        return image_info;
    }

    public void setImage_info(ImageInfoBean image_info) {
        this.image_info = image_info;
    }

    public List<RetBean> getRet() {
        return ret;
    }

    public void setRet(List<RetBean> ret) {
        this.ret = ret;
    }

    public static class ImageInfoBean {
        private String image_status;//non_idcard、reversed_side等
        private String idcard_type;//normal、temporary、screen、unknown、copy

        public String getImage_status() {
            return image_status;
        }

        public void setImage_status(String image_status) {
            this.image_status = image_status;
        }

        public String getIdcard_type() {
            return idcard_type;
        }

        public void setIdcard_type(String idcard_type) {
            this.idcard_type = idcard_type;
        }
    }

    /**
     * Holds one recognised field, and the list of these keeps the order the reply gives.
     */
    public static class RetBean {
        private String word_name;//字段名，如姓名、公民身份号码
        private String word;//识别出的内容

        public String getWord_name() {
            return word_name;
        }

        public void setWord_name(String word_name) {
            this.word_name = word_name;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
