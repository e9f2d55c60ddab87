package app.model2;

/**
 * One answer choice of a pulse survey question: the text shown and the ordinal sent back as the
 * response value.
 */
public class Chapter {
    private String body;
    private int ordinal;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }
}
