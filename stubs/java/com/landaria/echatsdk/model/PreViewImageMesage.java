/*
 * Stand-in for the EChat customer-chat SDK's image preview request from a page (the SDK is a
 * chat service that no registry serves): {"current": 1-based index, "urls": [{"sourceImg": url}]}.
 */
package com.landaria.echatsdk.model;

import com.landaria.echatsdk.utils.JsonUtil;

import java.util.List;

public class PreViewImageMesage {

    public int current;
    public List<ImageUrls> urls;

    /**
     * The request that the JSON text holds; malformed text throws.
     */
    public static PreViewImageMesage parseObject(String json) {
        return JsonUtil.fromJson(json, PreViewImageMesage.class);
    }

    public static class ImageUrls {
        public String sourceImg;
    }
}
