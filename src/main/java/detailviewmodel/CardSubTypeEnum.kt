package detailviewmodel

/**
 * The subtype of a card; None where the type has no subtype that matters.
 */
enum class CardSubTypeEnum {
    None,
    Link,
    VILT,
    Simple,
    File,
    Audio,
    Image,
    Video,
    DOC,
    PDF,
    PPT
}
