/*
 * Date and image helpers for reports. The instance methods formatPeriodStart and formatPeriodEnd
 * turn a frequency type, a label index and a year into a yyyy-MM-dd string by adjusting a Calendar
 * that starts at the current time, using the quarter and year label lists and the private quarter
 * helpers; both also build a period index array that only their WEEKLY branch reads. The static
 * helpers capture a view's drawing cache to a JPEG in the external cache directory, stack image
 * files into one tall bitmap, and delete files by path.
 */
package com.garrinix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public  class ReportUtils {

    /**
     * Starts empty; the YEARLY branches read entries by index, so it must be filled before those
     * calls.
     */
    public static ArrayList<String> yearLabels = new ArrayList<String>(2) ;
    /**
     * Starts empty; the quarter helpers compare against entries 0, 1 and 2, so it needs at least
     * three entries unless an earlier one matches.
     */
    public final static List<String> quarterLabels = new ArrayList<>();
    public final static List<String> monthLabels = new ArrayList<>();
    /**
     * Double-brace initialization makes an anonymous ArrayList subclass whose instance initializer
     * adds the labels in order.
     */
    public final static  List<String> weekLabels = new ArrayList<String>(){
        {
            add("W1");
            add("W2");
            add("W3");
            add("W4");
        }
    };
    public final static List<String> dayLabels = new ArrayList<String>(){
        {
            add("Mon");
            add("Tue");
            add("Wed");
            add("Thu");
            add("Fri");
            add("Sat");
            add("Sun");
        }
    };

    public final static List<String> frequencyTypes = new ArrayList<String>(){
        {
            add("WEEKLY");
            add("DAILY");
        }
    };

    /**
     * Deletes each path in turn and ignores the boolean result, so missing or undeletable files
     * are skipped silently; a null list throws.
     */
    public static void  deleteFiles(List<String> files){

        for (int i =0; i < files.size(); i++){
            File file = new File(files.get(i));
            file.delete();
        }

    }

    /**
     * Mutates and returns the given calendar, setting the quarter's last month and then its last
     * day; any string matching none of the first three labels is treated as the fourth quarter, so
     * label index 1 gives June 30.
     */
    private  Calendar setQuarterEnd(Calendar calendar, String quarter){

        // start from the first day so that changing the month cannot roll over
        calendar.set(Calendar.DATE, 1);

        if (quarter.equals(quarterLabels.get(0))){
            calendar.set(Calendar.MONTH, Calendar.MARCH);
        }
        else if (quarter.equals(quarterLabels.get(1))){
            calendar.set(Calendar.MONTH, Calendar.JUNE);
        }
        else if (quarter.equals(quarterLabels.get(2))){
            calendar.set(Calendar.MONTH, Calendar.SEPTEMBER);
        }

        else{
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);

        }

        // getActualMaximum reads the month just set, so March gives 31 and June 30.
        calendar.set(calendar.DATE , calendar.getActualMaximum(calendar.DATE));
        return calendar;
    }
    /**
     * Gives the array length for buildPeriodIndexes: 37, 13, 4 or 157 for MONTHLY, QUARTERLY,
     * YEARLY and WEEKLY; any other type, DAILY included, gives 0.
     */
    private  int periodCount(String frequencyType){

        int periodCount = 0;

        if (frequencyType.equals("MONTHLY")){
            periodCount = 37;
        }
        else if (frequencyType.equals("QUARTERLY")){
            periodCount = 13;
        }
        else if (frequencyType.equals("YEARLY")){
            periodCount = 4;
        }

        else if (frequencyType.equals("WEEKLY")){
            periodCount = 157;

        }

        return periodCount;


    }

    /**
     * Sets the quarter's first month and then day 1 on the given calendar and returns it;
     * unmatched labels fall to October.
     */
    private Calendar setQuarterStart(Calendar calendar, String quarter){

        if (quarter.equals(quarterLabels.get(0))){

            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }

        else if (quarter.equals(quarterLabels.get(1))){

            calendar.set(Calendar.MONTH, Calendar.APRIL);
        }
        else if (quarter.equals(quarterLabels.get(2))){

            calendar.set(Calendar.MONTH, Calendar.JULY);
        }

        else{
            calendar.set(Calendar.MONTH, Calendar.OCTOBER);

        }
        calendar.set(calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /*
     *
     * Get indexes
     *
     * @param: frequency type
     * @return: indexes
     */
    private int[] buildPeriodIndexes(String frequencyType){

        // Only the last slots are filled, each with its own index, and the rest stay 0: MONTHLY
        // gives length 37 with slots 25 to 36 holding 25 to 36, QUARTERLY fills 9 to 12, YEARLY 1
        // to 3 and WEEKLY 145 to 156.
        int periodCount = periodCount(frequencyType);

        int[] periodIndexes = new int[periodCount];

        if (frequencyType.equals("MONTHLY")){

            float  d = (float) periodCount;

            // The float counter takes only small whole values, so the int casts are exact.
            for (float i = d - 12; i < d; i++) {
                periodIndexes[(int)i] = (int)i;

            }
        }

        else if (frequencyType.equals("QUARTERLY")){

            float  d = (float) periodCount;

            for (float i = d - 4; i < d; i++) {

                periodIndexes[(int)i] = (int)i;
            }
        }

        else if (frequencyType.equals("YEARLY")){

            float  d = (float) periodCount;

            for (float i = d - 3; i < d; i++) {

                periodIndexes[(int)i] = (int)i;
            }
        }


        else if (frequencyType.equals("WEEKLY")){

            float  d = (float) periodCount;

            for (float i = d - 12; i < d; i++) {

                periodIndexes[(int)i] = (int)i;
            }
        }

        return periodIndexes;

    }

    /**
     * A null bitmap makes it copy the view's drawing cache, which must already be built, as
     * captureViewToFile does; that copy is outside the try, so a missing cache throws to the
     * caller. Failures inside the try are printed and yield null.
     */
    public static File saveBitmapToFile(View view, Bitmap bitmap) throws Exception{

        if (bitmap == null){
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        }

        File imageFile = null;

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the bytes stay in memory until the file
            // exists.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Names read IMAGE_, a yyyyMMdd_HHmmss stamp, an underscore and the random part
            // createTempFile adds, then .jpg, so two captures in the same second still get
            // distinct files.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "IMAGE_" + timeStamp + "_";
            String cacheFolderPath = AppshellConfiguration.getInstance().getSpcActivity().getExternalCacheDir().getAbsolutePath();
            String folderName = "/BenchmarkImages";
            File dir = new File(cacheFolderPath + folderName);
            // The mkdirs result is ignored; if the folder cannot be made, createTempFile fails
            // below.
            dir.mkdirs();

            try{
                imageFile = File.createTempFile(imageFileName,  /* prefix */
                        ".jpg",         /* suffix */
                        dir      /* directory */);
            }
            catch (IOException e){
                // A failed createTempFile leaves imageFile null, so opening the stream below
                // throws and the method returns null.
                e.printStackTrace();
            }


            FileOutputStream fo = null;

            try{
                fo = new FileOutputStream(imageFile);

                byte[] imageToUpload = bytes.toByteArray();

                fo.write(imageToUpload);

                fo.close();

            }catch(Exception e){
                e.printStackTrace();
                // A partly written file is removed so callers never receive a truncated image.
                if (imageFile != null) imageFile.delete();
                imageFile = null;
            }finally{
                if (fo != null){
                    // Also runs after the close in the try; closing a FileOutputStream a second
                    // time has no effect.
                    try{ fo.close(); }catch(IOException ignored){}
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageFile;
    }

    /**
     * image capture from view
     *
     * @param view
     */
    public static  File captureViewToFile(View view) {
        // The view is re-measured at exactly its current measured width and height before the
        // cache is built.
        view.setDrawingCacheEnabled(true);

        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));

        view.buildDrawingCache(true);

        File newFile = null;

        try {

            // Passing null makes saveBitmapToFile copy the cache just built; any exception yields
            // null.
            newFile = saveBitmapToFile(view, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newFile;
    }

    /**
     * Stich Bitmaps Vertically
     *
     * @param paths
     * @return
     */
    public static  Bitmap stitchBitmapsVertically(List<String> paths){

        // Bitmap
        Bitmap blank = BitmapFactory.decodeFile(paths.get(0));
        Bitmap result = null;

        // dimensions to save at
        float bitmapHeight = blank.getHeight() ;
        // Width and row height come from the first file only: a first image 800 pixels tall and
        // three paths give a 2400-pixel result with images drawn at 0, 800 and 1600. A taller
        // later image is overlapped by the next, wider ones are clipped, and an empty list or an
        // unreadable file throws.
        result = Bitmap.createBitmap(blank.getWidth(), blank.getHeight()*paths.size(), Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(result);
        for (int i =0; i < paths.size(); i++) {

            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
            canvas.drawBitmap(bitmap, 0, bitmapHeight*i, null);

        }

        if (result != null){
            return result;
        }else {
            return  null;
        }
    }


    /**
     * For MONTHLY the index is a Calendar month, 0 being January, and -1 keeps the current month;
     * QUARTERLY and YEARLY take the label at the index, or the first for -1; WEEKLY and unknown
     * types keep the current date. The year argument is applied last in every case and must parse
     * as an integer.
     */
    public String formatPeriodEnd(String frequencyType, int index, String year){

        Calendar cal = Calendar.getInstance();
        int[] periodIndexes = buildPeriodIndexes(frequencyType);

        if(frequencyType.equals("MONTHLY")) {
            // start from the first day so that changing the month or the year cannot roll over
            cal.set(Calendar.DATE, 1);
            if (index != -1) {
                cal.set(Calendar.MONTH, index);
            }
            // The last day is taken in the requested year.
            cal.set(cal.YEAR, Integer.parseInt(year));
            // The maximum is read after the year is set, so February ends on 29 in a leap year and
            // 28 otherwise.
            cal.set(cal.DATE, cal.getActualMaximum(cal.DATE));
        }
        else if(frequencyType.equals("QUARTERLY")) {
            String quarter = index == -1 ? quarterLabels.get(0) : quarterLabels.get(index);
            cal = setQuarterEnd(cal, quarter);
        }
        else if(frequencyType.equals("YEARLY")) {
            String year_ = index == -1 ?  yearLabels.get(0) : yearLabels.get(index);
            cal.set(cal.YEAR, Integer.parseInt(year_));
            cal.set(cal.MONTH, Calendar.DECEMBER);
            // December always has 31 days, so the day is set directly.
            cal.set(cal.DATE, 31);

        }
        else if(frequencyType.equals("WEEKLY")) {

            int index_ = periodIndexes[4];
        }

        // Replaces any year set above, the one read from yearLabels included; quarter ends fall on
        // the same day every year, so this is safe after setQuarterEnd.
        cal.set(cal.YEAR, Integer.parseInt(year));
        Date date = cal.getTime();

        // Formats in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);

    }

    /**
     * Uses the same index rules as formatPeriodEnd and returns the period's first day, with the
     * year argument again replacing any year chosen in a branch.
     */
    public String formatPeriodStart(String frequencyType, int index, String year){

        Calendar cal = Calendar.getInstance();
        int[] periodIndexes = buildPeriodIndexes(frequencyType);

        if(frequencyType.equals("MONTHLY")) {
            if(index != -1){
                cal.set(Calendar.MONTH, index);
            }
            cal.set(cal.DATE, 1);
        }
        else if(frequencyType.equals("QUARTERLY")) {
            String quarter = index == -1 ? quarterLabels.get(0) : quarterLabels.get(index);
            cal = setQuarterStart(cal, quarter);
        }
        else if(frequencyType.equals("YEARLY")) {
            String year_ = index == -1 ?  yearLabels.get(0) : yearLabels.get(index);
            cal.set(cal.YEAR, Integer.parseInt(year_));
            // Day of year 1 moves the calendar to January 1 before the year argument replaces the
            // year.
            cal.set(cal.DAY_OF_YEAR, 1);
        }
        else if(frequencyType.equals("WEEKLY")){
            int index_ = periodIndexes[4];
        }

        cal.set(cal.YEAR, Integer.parseInt(year));

        Date date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);

    }
}
