package app.model2;

/**
 * One answer choice of a survey question: its text and its position among the choices.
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
