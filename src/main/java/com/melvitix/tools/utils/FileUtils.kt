/*
 * Holds file helpers that move data between files and Base64 text, bitmaps, strings and lists of
 * lines, and also resolves storage paths, deletes recursively and copies files. Each helper opens
 * its own stream or channel and closes it before returning, and no state is shared between calls.
 * Most helpers catch IOException, print it and return null or nothing. saveBitmapFile and copyFile
 * print the exception and then rethrow it to the caller.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * 文件工具类
 */
object FileUtils {

    /**
     * 文件转Base64字符串
     * @param file 文件
     */
    fun fileToBase64(file: File): String? {
        try {
            val `in` = FileInputStream(file)
            // The buffer is sized from the file length, so an empty file gives an empty Base64
            // string.
            val bytes = ByteArray(file.length().toInt())
            `in`.read(bytes)
            `in`.close()
            // Base64.DEFAULT inserts line breaks into long output, so the result may span several
            // lines.
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Null is reached only when an IOException was caught above.
        return null
    }

    /**
     * Base64字符串转文件
     * @param base64 Base64
     * @param file   文件
     */
    fun base64ToFile(base64: String, file: File) {
        try {
            // Malformed Base64 raises IllegalArgumentException, which the IOException handler does
            // not catch.
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            // FileOutputStream creates or truncates the target, but its parent directory must
            // already exist.
            val out = FileOutputStream(file)
            out.write(bytes)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 保存 Bitmap
     * @param bitmap   bitmap
     * @param filePath 文件路径
     * @return 文件
     */
    fun saveBitmapFile(bitmap: Bitmap, filePath: String): File {
        val file = File(filePath)
        try {
            val bos = BufferedOutputStream(FileOutputStream(file))
            // The bitmap is always written as JPEG at quality 100, whatever extension filePath
            // has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrowing means the File is returned only after a successful write.
            throw e
        }
        return file
    }

    fun getExternalStorageDirectory(): String {
        return Environment.getExternalStorageDirectory().absolutePath
    }

    /**
     * The path defaults to the app's Downloads directory and is null when the platform gives no
     * directory.
     */
    fun getExternalFilesDir(context: Context, type: String = Environment.DIRECTORY_DOWNLOADS): String? {
        return context.getExternalFilesDir(type)?.absolutePath
    }

    fun getExternalCacheDir(context: Context): String? {
        return context.externalCacheDir?.absolutePath
    }

    fun string2File(path: String, name: String, str: String, append: Boolean) {
        try {
            val dir = File(path)
            if (!dir.exists()) {
                // mkdirs also creates any missing parent directories.
                dir.mkdirs()
            }
            val file = File("$path/$name")
            if (!file.exists()) {
                file.createNewFile()
            }
            // With append false the stream truncates the file, so str replaces the old content.
            val fos = FileOutputStream(file, append)
            fos.write(str.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stringList2File(path: String, name: String, str: List<String>, append: Boolean) {
        try {
            // An empty list writes nothing and leaves any existing file untouched, even when
            // append is false.
            if (str.isNotEmpty()) {
                val dir = File(path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File("$path/$name")
                // When not appending, the old file is deleted first, so one append-mode stream
                // below serves both cases.
                if (!append && file.exists()) {
                    file.delete()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                val fos = FileOutputStream(file, true)
                str.forEach {
                    fos.write(it.toByteArray())
                    // A separator follows every entry, including the last, so two entries give "a"
                    // separator "b" separator.
                    fos.write(System.getProperty("line.separator")?.toByteArray())
                }
                fos.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the path does not exist or reading fails.
     */
    fun file2String(filePath: String): String? {
        try {
            if (File(filePath).exists()) {
                val sb = StringBuilder()
                val reader = BufferedReader(FileReader(filePath))
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    // Every line, including the last, gets '\n', so "a\r\nb" reads back as
                    // "a\nb\n".
                    sb.append(line).append('\n')
                }
                reader.close()
                return sb.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * A missing file gives null and an empty file gives an empty list.
     */
    fun file2StringList(filePath: String): List<String>? {
        try {
            if (File(filePath).exists()) {
                val list = ArrayList<String>()
                val reader = BufferedReader(FileReader(filePath))
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    list.add(line ?: "")
                }
                reader.close()
                return list
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Deletes a file, or a directory depth-first with all its contents.
     */
    fun delete(filePath: String): Boolean {
        val file = File(filePath)
        if (file.exists()) {
            if (file.isFile) {
                return file.delete()
            } else if (file.isDirectory) {
                val files = file.listFiles()
                var success = true
                files?.forEach {
                    // A failed child does not stop the loop, so the remaining siblings are still
                    // tried.
                    if (!delete(it.absolutePath)) {
                        success = false
                    }
                }
                // The directory itself is removed only if every child was deleted, since a
                // non-empty directory cannot be deleted.
                if (success) {
                    return file.delete()
                }
            }
        }
        // Also reached for a missing path or a partly deleted directory.
        return false
    }

    @Throws(IOException::class)
    fun copyFile(source: File, dest: File) {
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(source).channel
            outChannel = FileOutputStream(dest).channel
            // The whole source, from position 0 to its current size, is copied into dest, which
            // FileOutputStream truncated first.
            outChannel.transferFrom(inChannel, 0, inChannel.size())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Both channels are closed on success and on failure, and any exception still reaches
            // the caller.
            inChannel?.close()
            outChannel?.close()
        }
    }
}
