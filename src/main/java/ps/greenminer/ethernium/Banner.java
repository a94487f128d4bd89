package ps.greenminer.ethernium;

/**
 * One entry of a banner list: url is an image address or an ad network's name, urlw the page a
 * tap opens.
 */
public class Banner {
    private String urlw;
    private String url;
    private boolean show;

    /**
     * Arguments go urlw (the tap target) first, then url (the image or network name).
     */
    public Banner(String urlw, String url, boolean show) {
        this.urlw = urlw;
        this.url = url;
        this.show = show;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlw() {
        return urlw;
    }

    public boolean isShow() {
        return show;
    }
}
