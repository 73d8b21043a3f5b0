/*
 * Builds and applies Apache POI cell formatting for spreadsheet reports. styleFactory turns an
 * array of text tokens such as "border", "wrap", "font-size:12" or "float:center" into a new cell
 * style and font. The cell helpers look up the row and cell at a zero-based index and create them
 * only when absent, so callers need not create rows first. Merging (mergeCells) and region borders
 * (setMergedCellStyle, setGlobalBorder) take rectangles with inclusive first/last rows and
 * columns. setRegionCellStyle instead treats its end indexes as exclusive.
 */
package com.zaldara.TrainManageApplication.utils;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellUtil;
import org.apache.poi.ss.util.RegionUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;

@SuppressWarnings("all")
public class PoiUtils {

    /**
     * Each token is tested against every rule, so one token can match several rules, and a later
     * token overrides an earlier one for the same property; tokens that match nothing are ignored.
     * Valued tokens are split on ":" and read at index 1. So "font-size" with no colon throws
     * ArrayIndexOutOfBoundsException, and a non-numeric size throws NumberFormatException. Every
     * call adds one new style and one new font to the workbook.
     */
    public static HSSFCellStyle styleFactory(Sheet sheet, String[] styleGroup) {
        Workbook workbook = sheet.getWorkbook();
        // The cast requires the sheet to belong to an .xls HSSFWorkbook; a workbook whose
        // createCellStyle returns another style class makes this throw ClassCastException.
        HSSFCellStyle cellStyle = (HSSFCellStyle) workbook.createCellStyle();
        Font font = workbook.createFont();
        for (int i = 0; i < styleGroup.length; i++) {
            if (styleGroup[i].startsWith("percentage")) {
                //百分比保留2位小数
                cellStyle.setDataFormat(workbook.createDataFormat().getFormat("0.00%"));
            }
            if (styleGroup[i].startsWith("font-size")) {
                // E.g. "font-size:14" gives 14-point text.
                font.setFontHeightInPoints(Short.parseShort(styleGroup[i].split(":")[1]));
            }
            // Any token beginning with "border" sets thin lines on all four sides; text after the
            // prefix is not read.
            if (styleGroup[i].startsWith("border")) {
                cellStyle.setBorderBottom(BorderStyle.THIN.getCode());
                cellStyle.setBorderLeft(BorderStyle.THIN.getCode());
                cellStyle.setBorderRight(BorderStyle.THIN.getCode());
                cellStyle.setBorderTop(BorderStyle.THIN.getCode());
            }
            //是否自动换行
            if (styleGroup[i].equals("wrap")) {
                cellStyle.setWrapText(true);
            }
            if (styleGroup[i].equals("bold")) {
            }
            if (styleGroup[i].startsWith("font-style")) {
                font.setFontName(styleGroup[i].split(":")[1]);
            }
            if (styleGroup[i].startsWith("float")) {
                // Only the part after the first colon chooses the case; an unknown word such as
                // "float:top" falls to default.
                switch (styleGroup[i].split(":")[1]) {
                    case "center":
                        //上下左右均居中
                        cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
                        cellStyle.setVerticalAlignment((short) 2);
                        break;
                    case "left":
                        //左对齐
                        cellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
                        break;
                    case "right":
                        //右对齐
                        cellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
                        break;
                    case "horizon-center":
                        //水平居中
                        cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
                        break;
                    case "vertical-center":
                        //垂直居中
                        cellStyle.setVerticalAlignment((short) 2);
                        break;
                    default:
                        //其他情况居中
                        cellStyle.setAlignment((short) 0);
                        cellStyle.setVerticalAlignment((short) 2);
                }
            }
            if (styleGroup[i].startsWith("background-color")) {
                switch (styleGroup[i].split(":")[1]) {
                    //可扩充，添加更多样式
                    case "yellow":
                        cellStyle.setFillForegroundColor(IndexedColors.YELLOW.getIndex());
                        // Without a fill pattern the foreground colour would not show.
                        cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
                        break;
                    case "red":
                        cellStyle.setFillForegroundColor(IndexedColors.RED.getIndex());
                        cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
                        break;
                    case "black":
                        cellStyle.setFillForegroundColor(IndexedColors.BLACK.getIndex());
                        cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
                        break;
                    default:
                        // A colour other than the three listed stops the whole style build with
                        // this exception.
                        throw new IllegalStateException("Unexpected value: " + styleGroup[i].split(":")[1]);
                }

            }

        }
        // The font is attached after the loop, so font-size and font-style tokens take effect
        // wherever they appear in the array.
        cellStyle.setFont(font);
        return cellStyle;
    }

    /**
     * @param sheet      传入的sheet
     * @param row        行下标
     * @param col        列下标
     * @param cellValue  String或double类型数据
     * @param styleGroup String[]类型的样式组
     */
    public static void setCellValueWithStyle(Sheet sheet, int row, int col, Object cellValue, String[] styleGroup) {
        Row reportRow;
        Cell reportCell;
        if (sheet.getRow(row) != null) {
            reportRow = sheet.getRow(row);
        } else {
            reportRow = sheet.createRow(row);
        }
        if (reportRow.getCell(col) != null) {
            reportCell = reportRow.getCell(col);
        } else {
            reportCell = reportRow.createCell(col);
        }
        // A new style is built for this one cell, so two cells styled with the same tokens still
        // get separate style objects.
        reportCell.setCellStyle(styleFactory(sheet, styleGroup));
        // Only String and Double values are written; any other type, including null or Integer,
        // keeps the cell's old value while the new style is still applied.
        if (cellValue instanceof String) {
            reportCell.setCellValue((String) cellValue);
        }
        if (cellValue instanceof Double) {
            reportCell.setCellValue(((Double) cellValue));
        }
    }

    /**
     * @param sheet    传入的sheet
     * @param firstRow 起始行下标
     * @param lastRow  终点行下标
     * @param firstCol 起始列下标
     * @param lastCol  终点列下标
     */
    public static void mergeCells(Sheet sheet, int firstRow, int lastRow, int firstCol, int lastCol) {
        // A range of exactly one cell is skipped, e.g. (3,3,2,2) adds nothing, while (3,3,2,4)
        // merges three cells of row 3.
        if (lastRow - firstRow == 0 && lastCol - firstCol == 0) {
            //不合并1格及以下单元格
        } else {
            //合并单元格
            sheet.addMergedRegion(new CellRangeAddress(firstRow, lastRow, firstCol, lastCol));
        }
    }

    /**
     * @param sheet      传入的sheet
     * @param row        行下标
     * @param col        列下标
     * @param styleGroup String[]类型的样式组
     */
    public static void setCellStyle(Sheet sheet, int row, int col, String[] styleGroup) {
        // The cell is created if missing, and each call builds a new style from the tokens.
        Cell cell = getCell(sheet, row, col);
        cell.setCellStyle(styleFactory(sheet, styleGroup));
    }

    /**
     * @param sheet     传入的sheet
     * @param row       行下标
     * @param col       列下标
     * @param cellStyle XSSFCellStyle cell样式
     */
    public static void setCellStyle(Sheet sheet, int row, int col, XSSFCellStyle cellStyle) {
        Cell cell = getCell(sheet, row, col);
        // The given style object is set as is, so several cells can share it and a later change to
        // it shows on all of them.
        cell.setCellStyle(cellStyle);
    }

    /**
     * @param sheet     传入的sheet
     * @param row       行下标
     * @param col       列下标
     * @param cellValue String或double类型数据
     * @param cellStyle XSSFCellStyle cell样式
     */
    public static void setCellValueWithStyle(Sheet sheet, int row, int col, Object cellValue, XSSFCellStyle cellStyle) {
        Row reportRow;
        Cell reportCell;
        if (sheet.getRow(row) != null) {
            reportRow = sheet.getRow(row);
        } else {
            reportRow = sheet.createRow(row);
        }
        if (reportRow.getCell(col) != null) {
            reportCell = reportRow.getCell(col);
        } else {
            reportCell = reportRow.createCell(col);
        }
        reportCell.setCellStyle(cellStyle);
        if (cellValue instanceof String) {
            reportCell.setCellValue((String) cellValue);
        }
        if (cellValue instanceof Double) {
            reportCell.setCellValue(((Double) cellValue));
        }
    }

    /**
     * @param sheet 传入的sheet
     * @param row   行下标
     * @param col   列下标
     */
    public static Cell getCell(Sheet sheet, int row, int col) {
        Row reportRow;
        Cell reportCell;
        // Returns the existing cell, or creates the row and then the cell; an existing cell keeps
        // its value and style.
        if (sheet.getRow(row) != null) {
            reportRow = sheet.getRow(row);
        } else {
            reportRow = sheet.createRow(row);
        }
        if (reportRow.getCell(col) != null) {
            reportCell = reportRow.getCell(col);
        } else {
            reportCell = reportRow.createCell(col);
        }
        return reportCell;
    }

    /**
     * @param workbook 工作簿
     * @param sheet    计分卡
     * @param firstRow 起始行下标
     * @param lastRow  终点行下标
     * @param firstCol 起始列下标
     * @param lastCol  终点列下标
     */
    public static void setMergedCellStyle(Workbook workbook, Sheet sheet, int firstRow, int lastRow, int firstCol, int lastCol) {
        // Bounds are inclusive, as in CellRangeAddress; the region does not have to be merged
        // first.
        CellRangeAddress region = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
        // The thin border is drawn only along the outer edges of the region.
        RegionUtil.setBorderBottom(HSSFCellStyle.BORDER_THIN, region, sheet, workbook);
        RegionUtil.setBorderTop(HSSFCellStyle.BORDER_THIN, region, sheet, workbook);
        RegionUtil.setBorderLeft(HSSFCellStyle.BORDER_THIN, region, sheet, workbook);
        RegionUtil.setBorderRight(HSSFCellStyle.BORDER_THIN, region, sheet, workbook);
        // Makes sure the region's top-left cell and its row exist.
        getCell(sheet, firstRow, firstCol);
    }

    /**
     * 设置区域样式
     *
     * @param startRow 起始行
     * @param endRow   结束行
     * @param startCol 起始列
     * @param endCol   结束列
     */
    public static void setRegionCellStyle(Sheet sheet, int startRow, int endRow, int startCol, int endCol, String[] styleGroup) {
        // End indexes are exclusive: rows 0..2 and columns 1..3 style the four cells (0,1), (0,2),
        // (1,1) and (1,2), each with its own new style.
        for (int row = startRow; row < endRow; row++) {
            for (int col = startCol; col < endCol; col++) {
                setCellStyle(sheet, row, col, styleGroup);
            }
        }
    }

    /**
     * Row and column bounds are inclusive, e.g. rows 0 to 1 and columns 0 to 2 touch six cells.
     */
    public static void setGlobalBorder(Sheet sheet, Workbook workbook, int row1, int row2, int col1, int col2, String position) throws Exception {
        BorderStyle style = BorderStyle.THIN;
        for (int i = row1; i <= row2; i++) {
            for (int j = col1; j <= col2; j++) {
                try {
                    Cell cell = getCell(sheet, i, j);
                    // An unknown position prints a message once per cell and leaves borders
                    // unchanged; it does not throw.
                    if (position.equals("left")) {
                        // CellUtil changes one border property and keeps the cell's other style
                        // settings by reusing or adding a matching style in the workbook.
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_LEFT, style);
                    } else if (position.equals("right")) {
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_RIGHT, style);
                    } else if (position.equals("top")) {
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_TOP, style);
                    } else if (position.equals("bottom")) {
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_BOTTOM, style);
                    } else if (position.equals("all")) {
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_LEFT, style);
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_RIGHT, style);
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_TOP, style);
                        CellUtil.setCellStyleProperty(cell, workbook, CellUtil.BORDER_BOTTOM, style);
                    } else System.out.print("位置信息不合法,接受position为left/right/top/bottom/all");
                } catch (Exception e) {
                    // An exception raised for a cell, whatever its cause, is rethrown as a plain
                    // Exception with the position message, and the original is not attached as its
                    // cause.
                    throw new Exception("位置信息不合法,接受position为left/right/top/bottom/all");
                }
            }
        }
    }
}
