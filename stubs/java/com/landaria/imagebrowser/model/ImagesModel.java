/*
 * Stand-in for the image browser's image list (the EChat SDK's image browser, which no registry
 * serves).
 */
package com.landaria.imagebrowser.model;

import java.util.ArrayList;

public class ImagesModel {

    private ArrayList<ImageBean> imageList = new ArrayList<>();

    public ArrayList<ImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public static class ImageBean {
        private boolean originImage;
        private String currentUrl;

        public void setOriginImage(boolean originImage) {
            this.originImage = originImage;
        }

        public String getCurrentUrl() {
            return currentUrl;
        }

        public void setCurrentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
        }
    }
}
