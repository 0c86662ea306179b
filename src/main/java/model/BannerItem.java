package model;

public final class BannerItem {
    public final String image;
    public final String url;

    public BannerItem(String image, String url) {
        this.image = image;
        this.url = url;
    }
}
