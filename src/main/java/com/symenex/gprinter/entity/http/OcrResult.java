/*
 * Holds the result of an OCR request: a count and list of recognised words, each with its text,
 * bounding box and an optional barcode code type, plus the image rotation and error fields. Every
 * field is a boxed type or an object, so any value that is never set stays null rather than 0.
 */
package com.symenex.gprinter.entity.http;

import java.util.List;

/**
 * ocr http 响应
 */
public final class OcrResult {
    /**
     * Unboxing this or any other Integer field into an int while it is null throws
     * NullPointerException, so callers should check for null first.
     */
    private Integer words_result_num;
    /**
     * Kept separately from words_result_num; nothing here checks that the count matches the list
     * size.
     */
    private List<WordResult> words_result;
    /**
     * 上传图片的旋转角度
     */
    private Integer direction;
    /**
     * Null unless set; this class itself does not decide whether a result counts as an error.
     */
    private String error_msg;
    private Integer error_code;
    private Long log_id;

    public Integer getDirection() {
        return direction;
    }

    public Integer getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Long getLog_id() {
        return log_id;
    }

    public List<WordResult> getWords_result() {
        return words_result;
    }

    public Integer getWords_result_num() {
        return words_result_num;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setError_code(Integer error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setLog_id(Long log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(List<WordResult> words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(Integer words_result_num) {
        this.words_result_num = words_result_num;
    }

    /**
     * 数字、字母识别返回值
     */
    public static final class WordResult {
        private String words;
        /**
         * Box of this item in the image, given as left, top, width and height integers.
         */
        private Location location;
        /**
         * 条形码编码方式
         */
        private String codeType;

        public String getCodeType() {
            return codeType;
        }

        public Location getLocation() {
            return location;
        }

        public String getWords() {
            return words;
        }

        public void setCodeType(String codeType) {
            this.codeType = codeType;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }

    /**
     * 位置信息
     */
    public static final class Location {
        /**
         * All four values are boxed and null unless set, so arithmetic on them needs a null check
         * first.
         */
        private Integer height;
        private Integer left;
        private Integer top;
        private Integer width;

        public Integer getHeight() {
            return height;
        }

        public Integer getLeft() {
            return left;
        }

        public Integer getTop() {
            return top;
        }

        public Integer getWidth() {
            return width;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setLeft(Integer left) {
            this.left = left;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
