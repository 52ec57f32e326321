package app.support;

/** One element ElementHandler reads from an XML answer: its key, value, unit and note. */
public class Label {
    private String key;
    private String value;
    private String unit;
    private String note;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
