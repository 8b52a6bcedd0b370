/*
 * Plain bean holding a sponsor's name, logo and url, each with an unchecked getter and setter.
 */
package net.brabero.myshow.sponsors;

/**
 * A sponsor document; logo is a Storage path.
 */
public class Sponsor {
    private String name;
    /**
     * Kept as a plain String; nothing here resolves the path.
     */
    private String logo;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
