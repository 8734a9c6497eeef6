/*
 * Plain holder, not a server envelope, that pairs an event type with an image path and an image
 * URL.
 */
package com.lorvevan.m.bean;

public class ImageItemBean {

    private String eventType;
    private String imagePath;
    private String imageUrl;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * imageUrl has no setter, so it stays null unless something sets it reflectively.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
