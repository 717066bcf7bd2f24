/*
 * Copies one file into another in 1 KB chunks and reports success as a boolean. Any exception
 * while opening, reading or writing is printed and gives false. Both streams are closed in finally
 * whether or not the copy worked.
 */
package com.rentarix.jingnong.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件复制的工具类

 */

public class FileCopyUtil {
    /**
     * 文件复制的工具类
     * @param oldFile
     * @param newFile
     * @return false if the file could not be read or written whole
     */
    public static boolean copy(File oldFile, File newFile){
        FileInputStream fileInputStream=null;
        FileOutputStream fileOutputStream=null;
        try {
            fileInputStream=new FileInputStream(oldFile);
            fileOutputStream=new FileOutputStream(newFile);
            byte[] bytes=new byte[1024];
            int len;
            // read returns -1 at the end of the file, which ends the loop.
            while((len=fileInputStream.read(bytes))>0){
                fileOutputStream.write(bytes, 0, len);
            }
            // True is returned before the streams are closed, and a failed close is only printed,
            // so it leaves this result as it is.
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            // Either stream may still be null if opening failed, so the close helpers check for
            // null first.
            closeStream(fileInputStream);
            closeOutStream(fileOutputStream);
        }
    }

    private static void closeStream(FileInputStream fileInputStream) {
        if(fileInputStream!=null){
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private static void closeOutStream(FileOutputStream fileOutputStream) {
        if(fileOutputStream!=null){
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
