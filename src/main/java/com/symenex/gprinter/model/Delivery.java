package com.symenex.gprinter.model;

/**
 * One courier of the waybill list: its logo (an image path or URL) and name.
 */
public class Delivery {
    public String delivery_image;
    public String delivery_name;
}
