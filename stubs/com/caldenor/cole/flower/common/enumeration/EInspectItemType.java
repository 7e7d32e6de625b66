package com.caldenor.cole.flower.common.enumeration;

/**
 * Stand-in for the maker's common library: the types a form field can have.
 */
public enum EInspectItemType {
    TEXT("text", "文本"),
    NUMBER("number", "数字"),
    DATE("date", "日期"),
    SELECT("select", "下拉选择");

    private final String value;

    private final String text;

    EInspectItemType(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
