package app.model2;

/**
 * An action a page report offers for an insight: its type (for example SEND_EMAIL or ASSIGN_GOAL)
 * and the text the benchmark table shows in its cell.
 */
public class InsightCell {
	private String actionType;
	private String text;

	public InsightCell() {
	}

	public String getAction() {
		return this.actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/** The action's text, shown in the wide cell of SEND_EMAIL and ASSIGN_GOAL actions. */
	public String getOfferingId() {
		return this.text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
