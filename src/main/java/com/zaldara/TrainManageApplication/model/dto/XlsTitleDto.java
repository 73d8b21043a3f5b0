/*
 * Plain holder for one string value together with a row range (firstRow to lastRow), a column
 * range (fristCol to lastCol) and an int width, filled through the constructor or the setters.
 */
package com.zaldara.TrainManageApplication.model.dto;

public class XlsTitleDto {
    private String value;
    private int firstRow;
    private int lastRow;
    private int fristCol;
    private int lastCol;
    private int width;

    /**
     * Nothing is checked here: firstRow may exceed lastRow and fristCol may exceed lastCol. The
     * no-argument constructor leaves value null and every int at zero.
     */
    public XlsTitleDto(String value, int firstRow, int lastRow, int fristCol, int lastCol, int width) {
        this.value = value;
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.fristCol = fristCol;
        this.lastCol = lastCol;
        this.width = width;
    }

    public XlsTitleDto() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public void setLastRow(int lastRow) {
        this.lastRow = lastRow;
    }

    public int getFristCol() {
        return fristCol;
    }

    public void setFristCol(int fristCol) {
        this.fristCol = fristCol;
    }

    public int getLastCol() {
        return lastCol;
    }

    public void setLastCol(int lastCol) {
        this.lastCol = lastCol;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
