package app.model2;

/**
 * Detail data a notification can open: catalog items, learning items, approvers, messages and
 * vendors. NotificationAdapter holds the loaded detail under this type and casts it back.
 */
public interface CatalogItemData {
}
