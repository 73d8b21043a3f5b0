/*
 * Reads people, subjects and scoring criteria from the first sheet of legacy .xls workbooks with
 * Apache POI, and exports contest results as a two-sheet .xls into the device's Downloads
 * collection. On the read side, readDataFromExcel opens a workbook and hands its first sheet to
 * getParticipatorList, getSubjectList or getObjectList, which treat row 0 as a header and build
 * one DTO per later row. On the write side, writeToExcel builds one workbook and calls
 * writeToGenderSheet once per gender. Each sheet gets column widths, merged title cells from
 * SubjectComm, one styled row per matching result via createCell, and print settings.
 * saveExcelFile then writes the workbook out and closes it.
 */
package com.zaldara.TrainManageApplication.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.zaldara.TrainManageApplication.model.dto.AgeGroupSubjectDto;
import com.zaldara.TrainManageApplication.model.dto.CriterionDto;
import com.zaldara.TrainManageApplication.model.dto.FitnessTestDto;
import com.zaldara.TrainManageApplication.model.dto.ParticipatorDto;
import com.zaldara.TrainManageApplication.model.dto.SubjectDto;
import com.zaldara.TrainManageApplication.model.dto.XlsTitleDto;
import com.zaldara.TrainManageApplication.ui.contest.SubjectComm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFFooter;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Footer;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;

/**
 * Every field and method is static, so the class is used without creating an instance.
 */
public class xlsUtils {
    private static double scaleX;
    private static String TAG = "xlsUtils";//定义logcat的标签
    /**
     * Shared formatter used only by the criterion branch of getObjectList to turn a numeric min
     * point into text before parsing it back.
     */
    private static NumberFormat numberFormat = NumberFormat.getInstance(Locale.ROOT);
    static {
        // Needed so that numbers at or above 1000 format without separators and can be parsed back
        // with Double.parseDouble; Locale.ROOT keeps "." as the decimal point on any device.
        numberFormat.setGroupingUsed(false);  // 不使用千位分隔符
    }
    /**
     * 读取excel文件
     *
     * @param path excel文件的路径
     * @return HSSFSheet 表
     */
    public static HSSFSheet readDataFromExcel(String path) throws IOException {
        File file = new File(path);
        FileInputStream inputStream = null;
        HSSFWorkbook book = null;
        try {
            //设置输入流，从excel文件中读取
            if (file.exists()) {
                // HSSFWorkbook reads the whole stream in its constructor, so closing the stream in
                // the finally block afterwards does not affect the parsed book. A parse error is
                // printed and swallowed, leaving book null.
                inputStream = new FileInputStream(file);
                book = new HSSFWorkbook(inputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A missing, unreadable or corrupt file leaves book null and is reported to the caller.
        if (book == null) throw new IOException("无法读取Excel文件：" + path);
        // Only the first sheet is returned; any further sheets are reachable only through that
        // sheet's workbook.
        return book.getSheetAt(0);
    }
    /**
     * 读取excel文件
     */
    public static HSSFSheet readDataFromExcel(InputStream inputStream) throws IOException {
        // Unlike the path version, parse errors propagate straight to the caller, and closing the
        // stream is left to whoever passed it in.
        return new HSSFWorkbook(inputStream).getSheetAt(0);
    }

    /**
     * 获取参加者数据列表
     *
     * @param path excel文件的路径
     * @return 参加者信息表
     */
    public static List<ParticipatorDto> readDataFromExcel(String path,String noUse) throws IOException {
        // Follows the same open-and-parse steps as the one-argument path version. The extra String
        // argument only selects this overload, which returns parsed participants instead of the
        // raw sheet.
        File file = new File(path);
        FileInputStream inputStream = null;
        HSSFWorkbook book = null;
        try {
            //设置输入流，从excel文件中读取
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                book = new HSSFWorkbook(inputStream);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (book == null) throw new IOException("无法读取Excel文件：" + path);
        return getParticipatorList(book.getSheetAt(0));
    }

    //获取参加者数据列表
    public static List<ParticipatorDto> getParticipatorList(HSSFSheet sheet) {
        // getLastRowNum is the zero-based index of the last row. For example, last index 10 gives
        // count 11, and the loop reads rows 1 to 10, skipping the header. Each of those rows must
        // exist with cells 0 to 4 present, because nothing here checks for null.
        int count = sheet.getLastRowNum() + 1;//总行数
        List<ParticipatorDto> participatorDtoList = new ArrayList<>();
        //循环从第一行开始读取，第一行为标题行
        for (int i = 1; i < count; i++) {
            //获取第 i 行
            HSSFRow row = sheet.getRow(i);
            //实例化一个对象
            ParticipatorDto dto = new ParticipatorDto();

            // The id cell must be numeric. Its double text goes through BigDecimal so that, for
            // example, 10234.0 becomes "10234" and 1.2345678E7 becomes "12345678", without a
            // decimal point or exponent.
            dto.setParticipator_id(new BigDecimal(String.valueOf(row.getCell(0).getNumericCellValue())).stripTrailingZeros().toPlainString());
            // Name, gender and department use the cell's toString, so a number-typed cell comes
            // back as its double text, such as "1.0".
            dto.setParticipator_name(row.getCell(1).toString());
            dto.setGender(row.getCell(2).toString());
            //获取表时间单元格格式
            dto.setBrithDay(DateFormat.format("yyyy年MM月dd日",row.getCell(3).getDateCellValue()).toString());
            //获取表中的单位
            dto.setDepartment(row.getCell(4).toString());
            participatorDtoList.add(dto);
        }
        return participatorDtoList;
    }

    //获取科目数据列表
    public static List<SubjectDto> getSubjectList(HSSFSheet sheet) {
        // Same header-skipping loop as getParticipatorList. Here all five columns are taken
        // through toString, so a numeric id 3 is stored as "3.0", unlike the subject branch of
        // getObjectList, which strips it to "3".
        int count = sheet.getLastRowNum() + 1;//总行数
        List<SubjectDto> subjectDtoList = new ArrayList<>();
        //循环从第一行开始读取，第一行为标题行
        for (int i = 1; i < count; i++) {
            //获取第 i 行
            HSSFRow row = sheet.getRow(i);
            //实例化一个对象
            SubjectDto dto = new SubjectDto();
            dto.setSubject_id((row.getCell(0).toString()));
            dto.setSubject_type(row.getCell(1).toString());
            dto.setSubject_name(row.getCell(2).toString());
            dto.setGender(row.getCell(3).toString());
            dto.setAge_group(row.getCell(4).toString());

            subjectDtoList.add(dto);
        }
        return subjectDtoList;
    }

    /**
     * 创建excel文件  用于向excel文件里写入数据
     *
     * @param fitnessTestDtos      需要写入的比赛结果数据
     */
    public static void writeToExcel(Context context, List<FitnessTestDto> fitnessTestDtos,
                                    List<ParticipatorDto> participatorDtos,String path,
                                    List<AgeGroupSubjectDto> ageGroupSubjectDtosForMan,
                                    List<AgeGroupSubjectDto> ageGroupSubjectDtosForWoman
    ) throws Exception {
        // 创建新工作簿
        HSSFWorkbook workbook = new HSSFWorkbook();

        // 处理男子和女子数据
        writeToGenderSheet(context, workbook, fitnessTestDtos, participatorDtos, "男", ageGroupSubjectDtosForMan);
        // The men's sheet is created first, so it is sheet 0 and the women's sheet is sheet 1. The
        // path argument is passed on to saveExcelFile as the base file name.
        writeToGenderSheet(context, workbook, fitnessTestDtos, participatorDtos, "女", ageGroupSubjectDtosForWoman);

        // 保存工作簿
        saveExcelFile(context, workbook, path);
    }

    public static void writeToGenderSheet(Context context, HSSFWorkbook workbook,
                                          List<FitnessTestDto> fitnessTestDtos,
                                          List<ParticipatorDto> participatorDtos,
                                          String gender,
                                          List<AgeGroupSubjectDto> ageGroupSubjectDtos) {
        // The gender must be exactly the same string that results carry in getGender. Any value
        // other than the male marker gets the women's sheet name, but rows are still filtered by
        // exact equality below.
        String exportExcelName = gender.equals("男") ? "男子" : "女子";
        // Each XlsTitleDto carries a text plus a first/last row and first/last column rectangle,
        // which the loop below turns into one merged header block.
        List<XlsTitleDto> xlsTitleDtoList = SubjectComm.getXlsTitles(ageGroupSubjectDtos);

        // 创建工作表
        HSSFSheet sheet = workbook.createSheet(exportExcelName);
        // Widths are fixed before any row is written. They cover columns 0 to 28, the same 29
        // columns that createCell fills.
        creatXlsWidth(sheet);

        // 设置表格样式
        String[] style = {"float:center", "font-style:微软雅黑", "wrap"};

        // 创建一张表 数据标题
        for (XlsTitleDto xlsTitleDto : xlsTitleDtoList) {
            // The value goes into the top-left cell before merging, because a merged region shows
            // only the top-left cell's content.
            PoiUtils.setCellValueWithStyle(sheet, xlsTitleDto.getFirstRow(),
                    xlsTitleDto.getFristCol(), xlsTitleDto.getValue(), style);
            PoiUtils.mergeCells(sheet, xlsTitleDto.getFirstRow(), xlsTitleDto.getLastRow(),
                    xlsTitleDto.getFristCol(), xlsTitleDto.getLastCol());
            PoiUtils.setMergedCellStyle(workbook, sheet, xlsTitleDto.getFirstRow(),
                    xlsTitleDto.getLastRow(), xlsTitleDto.getFristCol(), xlsTitleDto.getLastCol());
        }

        // Name and department are reset for each result. If no participant id matches, they stay
        // null for that row. If several participants share an id, the last match in the list wins.
        String name = null, department = null;
        // 遍历数据，将数据添加到 Excel 文件中
        for (FitnessTestDto dto : fitnessTestDtos) {
            if (dto.getGender().equals(gender)) {
                name = null;
                department = null;
                for (ParticipatorDto participatorDto : participatorDtos) {
                    if (dto.getParticipator_id().equals(participatorDto.getParticipator_id())) {
                        name = participatorDto.getParticipator_name();
                        department = participatorDto.getDepartment();
                    }
                }
                // createCell appends below the current last row, so data rows follow the title
                // block in the order of fitnessTestDtos.
                createCell(context, workbook, dto, name, department, sheet);
            }
        }

        // 设置打印参数
        HSSFPrintSetup printSetup = sheet.getPrintSetup();
        // 横向打印
        printSetup.setLandscape(true);
        // The sheet prints landscape on A4; combined with the narrow margins below, this leaves
        // room for all 29 columns.
        printSetup.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);

        // 设置每个边距多少英寸~
        sheet.setMargin(HSSFSheet.BottomMargin, 0.10D);
        sheet.setMargin(HSSFSheet.TopMargin, 0.10D);
        sheet.setMargin(HSSFSheet.LeftMargin, 0.10D);
        sheet.setMargin(HSSFSheet.RightMargin, 0.10D);

        // 横向居中
        sheet.setHorizontallyCenter(true);
        sheet.setVerticallyCenter(false);

        // 设置页脚
        Footer footer = sheet.getFooter();
        // HSSFFooter.page() and numPages() insert field codes that Excel replaces at print time
        // with the current page number and the page count.
        footer.setRight("第" + HSSFFooter.page() + "页，共" + HSSFFooter.numPages() + "页");
        footer.setCenter("考核组：");
        footer.setLeft("监督组：");
    }

    /**
     * fileName is a base name, and ".xls" is appended. From Android Q onward, the file is inserted
     * through MediaStore into Downloads; earlier versions write directly to the public Downloads
     * directory. Write errors are printed rather than thrown, and the toast appears only after a
     * successful write. The toast call needs a thread with a Looper, such as the main thread.
     */
    private static void saveExcelFile(Context context, HSSFWorkbook workbook, String fileName) throws IOException {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".xls");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            // If insert returns null, nothing is written and no toast is shown.
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                    workbook.write(outputStream);
                    Toast.makeText(context, "xls文件创建成功", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    workbook.close();
                }
            }
        } else {
            // Before Android Q, writing here depends on the app holding external storage write
            // access.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName + ".xls");

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                workbook.write(outputStream);
                Toast.makeText(context, "xls文件创建成功", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                workbook.close();
            }
        }
    }


    /**
     * POI column widths are in 1/256 of a character width. Columns 4 to 25 share one width, and
     * the first four and last three columns each get their own.
     */
    private static void creatXlsWidth(HSSFSheet hssfSheet) {
        hssfSheet.setColumnWidth(0,1113);
        hssfSheet.setColumnWidth(1,448 * 4);
        hssfSheet.setColumnWidth(2,384 * 4);
        hssfSheet.setColumnWidth(3,512 * 4);
        hssfSheet.setColumnWidth(4,272 * 4);
        hssfSheet.setColumnWidth(5,272 * 4);
        hssfSheet.setColumnWidth(6,272 * 4);
        hssfSheet.setColumnWidth(7,272 * 4);
        hssfSheet.setColumnWidth(8,272 * 4);
        hssfSheet.setColumnWidth(9,272 * 4);
        hssfSheet.setColumnWidth(10,272 * 4);
        hssfSheet.setColumnWidth(11,272 * 4);
        hssfSheet.setColumnWidth(12,272 * 4);
        hssfSheet.setColumnWidth(13,272 * 4);
        hssfSheet.setColumnWidth(14,272 * 4);
        hssfSheet.setColumnWidth(15,272 * 4);
        hssfSheet.setColumnWidth(16,272 * 4);
        hssfSheet.setColumnWidth(17,272 * 4);
        hssfSheet.setColumnWidth(18,272 * 4);
        hssfSheet.setColumnWidth(19,272 * 4);
        hssfSheet.setColumnWidth(20,272 * 4);
        hssfSheet.setColumnWidth(21,272 * 4);
        hssfSheet.setColumnWidth(22,272 * 4);
        hssfSheet.setColumnWidth(23,272 * 4);
        hssfSheet.setColumnWidth(24,272 * 4);
        hssfSheet.setColumnWidth(25,272 * 4);
        hssfSheet.setColumnWidth(26,704 * 4);
        hssfSheet.setColumnWidth(27,640 * 4);
        hssfSheet.setColumnWidth(28,512 * 4);
    }

    /**
     * @param context 上下文对象
     * @param workbook excel对象
     * @param dto 数据对象
     * @param name  姓名
     * @param department   科室
     * @param sheet 原有表对象
     */
    private static void createCell(Context context, HSSFWorkbook workbook, FitnessTestDto dto, String name, String department, HSSFSheet sheet){

        // 设置样式
        HSSFCellStyle style = workbook.createCellStyle();
        // One new style and font are built for each data row and shared by all its cells: 7-point
        // font, centered both ways, wrapped text and thin borders on every side.
        HSSFFont hssfFont = workbook.createFont();
        hssfFont.setFontName("微软雅黑");
        hssfFont.setFontHeightInPoints((short)7);
        style.setFont(hssfFont);
        style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        style.setWrapText(true);

   // 设置边框
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        // The new row goes directly after whatever is currently last, whether that is the title
        // block or the previous result.
        HSSFRow row = sheet.createRow(sheet.getLastRowNum()+1);
        // 开始设置各个项目的值
        setCell(style,row,0,dto.getVest_num());
        setCell(style,row,1,dto.getParticipator_id());
        setCell(style,row,2,name);
        setCell(style,row,3,department);
        setCell(style,row,4,dto.getGender());
        // Numeric fields are concatenated with an empty string, so every data cell is written as
        // text.
        setCell(style,row,5,dto.getAge()+"");
        setCell(style,row,6,dto.getBmi_point());
        setCell(style,row,7,dto.getBmi_score()+"");
        setCell(style,row,8,dto.getSubject1_point());
        setCell(style,row,9,dto.getSubject1_score()+"");
        setCell(style,row,10,dto.getRaiseLeg_point());
        setCell(style,row,11,dto.getRaiseLeg_score()+"");
        setCell(style,row,12,dto.getSubject2_point());
        setCell(style,row,13,dto.getSubject2_score()+"");
        // The three-thousand value must be a whole number in text form. For example, "754000.0"
        // becomes "754000" and is parsed as 754000 before formatting. A fractional value such as
        // "12.5" would make Long.parseLong throw.
        setCell(style,row,14, TimerUtils.formatTime(Long.parseLong
                (new BigDecimal(dto.getThree_thousand_point()).stripTrailingZeros().toPlainString()),"ms"));
        setCell(style,row,15,dto.getThree_thousand_score()+"");
        setCell(style,row,16,dto.getBalance_point());
        setCell(style,row,17,dto.getBalance_score()+"");
        // For ages 36 and above, both subject3 columns get the exemption marker instead of values;
        // age 35 still shows the recorded point and score.
        if(dto.getAge()>35){
            setCell(style,row,18,"免考");
            setCell(style,row,19,"免考");
        }else {
            setCell(style,row,18,dto.getSubject3_point());
            setCell(style,row,19,dto.getSubject3_score()+"");
        }
        // The fitness average, skill average and judgement in columns 20, 24 and 27 are computed
        // by SubjectComm from the whole result object.
        setCell(style,row,20,SubjectComm.getFitnessAvg(dto)+"");
        setCell(style,row,21,dto.getSkill_boxing()+"");
        setCell(style,row,22,dto.getSkill_action()+"");
        setCell(style,row,23,dto.getSkill_equipment()+"");
        setCell(style,row,24,SubjectComm.getSkillAvg(dto)+"");
        setCell(style,row,25,dto.getTheory()+"");
        // With no signature URI, an empty string cell is still written so the bordered style
        // covers column 26.
        if(dto.getSign()!=null) {
            setSignCell(context,style,workbook,dto,26,sheet,row);
        }else {
            setCell(style,row,26,"");
        }
        setCell(style,row,27,SubjectComm.getJudge(dto));
        setCell(style,row,28,dto.getContest_datetime());

    }

    /**
     * Places the signature image given by dto.getSign() as a URI into column i of row; a bitmap
     * that cannot be loaded only produces a log line, leaving a styled empty cell.
     */
    private static void setSignCell(Context context,HSSFCellStyle style,HSSFWorkbook workbook, FitnessTestDto dto, int i, HSSFSheet sheet, HSSFRow row) {
        // The cell is created and styled first, so the border stays even when no picture can be
        // placed.
        HSSFCell cell = row.createCell(i);
        cell.setCellStyle(style);
        Uri uri = Uri.parse(dto.getSign());
        if (uri != null) {
            ByteArrayOutputStream signPic = new ByteArrayOutputStream();
            Bitmap bitmap = ImageUtils.getBitmapFromUri(context, uri);
            if (bitmap != null) {
                // The bitmap is re-encoded as PNG into memory. The quality argument has no effect
                // on PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, signPic);

                // 计算图片插入行数
                int rowIndex=row.getRowNum();
                HSSFPatriarch patriarch = sheet.createDrawingPatriarch();

                // 获取单元格宽高，并转换为像素单位
                double columnWidthPixels = sheet.getColumnWidthInPixels(i);
                // Row height in points is converted to pixels at 96 dpi. For example, a 15-point
                // row is 20 pixels tall.
                double rowHeightPixels = sheet.getRow(rowIndex).getHeightInPoints() / 72f * 96f;

                // 设置图片缩放比例
                double targetWidth = columnWidthPixels-6;
                double targetHeight = rowHeightPixels-6;

                // Six pixels are reserved for a 3-pixel margin on each side. Taking the smaller
                // ratio keeps the aspect ratio. For example, an 80×20 px cell and a 400×100 bitmap
                // give a target of 74×14, ratios 0.185 and 0.14, scale 0.14, and an image of 56×14
                // px.
                double widthRatio = targetWidth / bitmap.getWidth();
                double heightRatio = targetHeight / bitmap.getHeight();
                double scale = Math.min(widthRatio, heightRatio);

                // 计算缩放后的宽高（像素）
                int imgWidth = (int) (bitmap.getWidth() * scale);
                // Continuing that example, the anchor below gets dx1 = 3*1024/80 = 38, dx2 =
                // 59*1024/80 = 755, dy1 = 3*256/20 = 38 and dy2 = 17*256/20 = 217. Both corners
                // stay in the same cell, column i of this row.
                int imgHeight = (int) (bitmap.getHeight() * scale);

                // 创建锚点：图片在本单元格内，距左上角3像素；HSSF的偏移以列宽的1/1024、行高的1/256计
                HSSFClientAnchor anchor=new HSSFClientAnchor((int) (3 * 1024 / columnWidthPixels),(int) (3 * 256 / rowHeightPixels),
                        (int) ((3 + imgWidth) * 1024 / columnWidthPixels),(int) ((3 + imgHeight) * 256 / rowHeightPixels),(short)i,rowIndex,(short)i,rowIndex);
                // MOVE_AND_RESIZE makes the picture follow the cell when rows or columns are moved
                // or resized.
                anchor.setAnchorType(ClientAnchor.MOVE_AND_RESIZE);

                // 插入图片
                try {
                    // addPicture stores the PNG bytes in the workbook and returns their index,
                    // which createPicture then places at the anchor. A failure is printed, and the
                    // row keeps its empty styled cell.
                    patriarch.createPicture(anchor, workbook.addPicture(signPic.toByteArray(), HSSFWorkbook.PICTURE_TYPE_PNG));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Log.e("getSign", "Bitmap is null for URI: " + uri);
            }
        } else {
            Log.e("getSign", "File does not exist: " + uri);
        }
    }

    /**
     * Creating the cell replaces any cell already at column i in this row, and the style is
     * applied after the value.
     */
    private static void setCell(HSSFCellStyle style, HSSFRow row, int i, String value) {
        HSSFCell cell= row.createCell(i);
        cell.setCellValue(value);
        cell.setCellStyle(style);
    }

    /**
     * 设置合并单元格边框
     *
     * @param border           边框线的样式
     * @param mergeCellAddress 要应用边框的区域
     * @param sheet            要获取数据的 sheet
     * @param wb               要获取数据的 wb
     */
    private static void setBorderForMergeCell(final int border, final CellRangeAddress mergeCellAddress,
                                              final Sheet sheet, final HSSFWorkbook wb) {
        // The same border style is applied to all four outer edges of the merged region through
        // RegionUtil.
        RegionUtil.setBorderBottom(border, mergeCellAddress, sheet, wb);
        RegionUtil.setBorderLeft(border, mergeCellAddress, sheet, wb);
        RegionUtil.setBorderRight(border, mergeCellAddress, sheet, wb);
        RegionUtil.setBorderTop(border, mergeCellAddress, sheet, wb);
    }

    //根据表名获取数据对象列表
    public static List<Object> getObjectList(HSSFSheet sheet,String table_name) {
        // Uses the same header-skipping loop as the typed readers. table_name selects the DTO
        // type: "participator", "subject" or "criterion". Any other name skips every row and
        // returns an empty list. The result is a list of Object, so callers cast the elements
        // themselves.
        int count = sheet.getLastRowNum() + 1;//总行数
        List<Object> objectDtoList = new ArrayList<>();
        //循环从第一行开始读取，第一行为标题行
        for (int i = 1; i < count; i++) {
            //获取第 i 行
            HSSFRow row = sheet.getRow(i);
            //实例化一个对象
            Object dto;
            switch (table_name) {
                case "participator":
                    dto = new ParticipatorDto();
                    try {
                        String id;
                        HSSFCell cell_id = row.getCell(0);
                        // A text id is kept as typed. A numeric id is stripped of trailing zeros,
                        // so 10234.0 becomes "10234". A blank, missing or other kind of cell
                        // rejects the row.
                        if (cell_id != null && cell_id.getCellType() == Cell.CELL_TYPE_STRING) {
                            id = cell_id.getStringCellValue();
                        } else if (cell_id != null && cell_id.getCellType() == Cell.CELL_TYPE_NUMERIC) {
                            id = new BigDecimal(cell_id.getNumericCellValue()).stripTrailingZeros().toPlainString();
                        } else {
                           throw  new IllegalArgumentException("请检查员工号！");
                        }

                        // A missing name or gender cell rejects the row through the catch below,
                        // but the cell's content itself is not checked.
                        HSSFCell cell_name = row.getCell(1);
                        String name;
                        if (cell_name != null) {
                            name = cell_name.toString();
                        } else {
                           throw  new IllegalArgumentException("请检查员工号！");
                        }

                        HSSFCell cell_gender = row.getCell(2);
                        String gender;
                        if (cell_gender != null) {
                            gender = cell_gender.toString();
                        } else {
                           throw  new IllegalArgumentException("性别格式不正确");
                        }

                        HSSFCell cell_birthday = row.getCell(3);
                        String birthday;
                        // A birthday is accepted either as a date-formatted numeric cell or as
                        // text that dateUtils.parseDateStr can read; both end up as "yyyy年MM月dd日".
                        // Text it cannot read rejects the row like any other bad birthday.
                        if (cell_birthday != null && cell_birthday.getCellType() == Cell.CELL_TYPE_NUMERIC && DateUtil.isCellDateFormatted(cell_birthday)) {
                            Date date = cell_birthday.getDateCellValue();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                            birthday = sdf.format(date);
                        } else if (cell_birthday != null && cell_birthday.getCellType() == Cell.CELL_TYPE_STRING) {
                            birthday = dateUtils.parseDateStr(cell_birthday.getStringCellValue());
                            if ("日期格式错误".equals(birthday)) {
                                throw  new IllegalArgumentException("出生日期格式不正确");
                            }
                        } else if (cell_birthday == null) {
                            throw  new IllegalArgumentException("出生日期单元格为空");
                        } else {
                            throw  new IllegalArgumentException("出生日期格式不正确");
                        }

                        // Department has no null check. A missing cell 4 raises
                        // NullPointerException, which the IllegalArgumentException catch does not
                        // handle, so it leaves the method.
                        String department = row.getCell(4).toString();
                        ((ParticipatorDto) dto).setParticipator_id(id);
                        ((ParticipatorDto) dto).setParticipator_name(name);
                        ((ParticipatorDto) dto).setGender(gender);
                        ((ParticipatorDto) dto).setBrithDay(birthday);
                        ((ParticipatorDto) dto).setDepartment(department);
                    }catch (IllegalArgumentException e){
                        // A row that fails validation is logged and left out of the list.
                        e.printStackTrace();
                        continue;
                    }
                    // Only a fully validated participant reaches this break and is added below.
                    break;
                // Subject id and type are read as numbers: a cell showing 3.0 becomes "3".
                // Non-numeric text in either column makes BigDecimal throw, and that exception is
                // not caught here.
                case "subject":
                    dto = new SubjectDto();
                    ((SubjectDto) dto).setSubject_id(new BigDecimal(row.getCell(0).toString()).stripTrailingZeros().toPlainString());
                    ((SubjectDto) dto).setSubject_type(new BigDecimal(row.getCell(1).toString()).stripTrailingZeros().toPlainString());
                    ((SubjectDto) dto).setSubject_name(row.getCell(2).toString());
                    ((SubjectDto) dto).setGender(row.getCell(3).toString());
                    ((SubjectDto) dto).setAge_group(row.getCell(4).toString());
                    break;
                case "criterion":
                    dto = new CriterionDto();
                    // 使用NumberFormat格式化double为字符串
                    ((CriterionDto) dto).setSubject_id(new BigDecimal(row.getCell(0).toString()).stripTrailingZeros().toPlainString());
                    // The no-grouping ROOT formatter keeps at most three fraction digits. For
                    // example, 1234.5678 becomes "1234.568" and is parsed back as 1234.568. The
                    // cell must be numeric.
                    String temp_min_point=numberFormat.format(row.getCell(1).getNumericCellValue());
                    ((CriterionDto) dto).setMin_point(Double.parseDouble(temp_min_point));
                    // An absent max-point cell is stored as 0. A present cell is taken raw,
                    // without the rounding applied to the min point.
                    if(row.getCell(2)==null){
                        ((CriterionDto) dto).setMax_point(0);
                    }else {
                        ((CriterionDto) dto).setMax_point(row.getCell(2).getNumericCellValue());
                    }
                    ((CriterionDto) dto).setScore(Integer.parseInt(new BigDecimal(row.getCell(3).toString()).stripTrailingZeros().toPlainString()));
                    // Echoes the parsed subject id and the unrounded min point to standard output
                    // for each criterion row.
                    System.out.println(new BigDecimal(row.getCell(0).toString()).stripTrailingZeros().toPlainString());
                    System.out.println(row.getCell(1).getNumericCellValue());
                    break;
                // Skipping here also skips the add, which is why an unknown table name yields an
                // empty list.
                default:
                    continue;
            }
            // Reached only through a break, so every added element is a fully built DTO of the
            // selected type.
            objectDtoList.add(dto);
        }
        return objectDtoList;
    }

}
