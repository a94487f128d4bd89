/*
 * Plain data holder for one bonus card. Bonus filters quests with repeat and getCode, and the
 * fields without a modifier can be read directly by classes in this package.
 */
package ps.greenminer.ethernium;

/**
 * One card of the bonus screen: a quest from quests.json or an offer from offer.json.
 */
public class BonusElement {
    String title;
    long number;
    int weight;
    String text;
    private String url;
    /**
     * A repeat card stays listed even after its code appears in the user's QUEST.
     */
    boolean repeat;
    private String code;
    boolean isOfferToro;
    String packageName;

    public BonusElement(String title, long number, int weight, String text, String url, boolean repeat, String code, boolean isOfferToro, String packageName) {
        this.title = title;
        this.number = number;
        this.weight = weight;
        this.text = text;
        this.url = url;
        this.repeat = repeat;
        this.code = code;
        this.isOfferToro = isOfferToro;
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }
}
