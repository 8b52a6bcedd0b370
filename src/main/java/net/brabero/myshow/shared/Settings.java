/*
 * Plain bean for a show's settings. Screen.changeSettings reads it with toObject and writes its
 * three fields back under the same names.
 */
package net.brabero.myshow.shared;

/**
 * A show's settings document.
 */
public class Settings {
    private String websiteUrl;
    /**
     * HomeFragmentTest expects an empty value to drop the Home list's footer.
     */
    private String introduction;
    private String twitterUsername;

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTwitterUsername() {
        return twitterUsername;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }
}
