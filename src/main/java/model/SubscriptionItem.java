package model;

public final class SubscriptionItem {
    public final String code;
    public final String titleOne;
    public final String titleTwo;
    public final String titleThree;
    public final String titleFour;

    public SubscriptionItem(String code, String titleOne, String titleTwo, String titleThree, String titleFour) {
        this.code = code;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }
}
