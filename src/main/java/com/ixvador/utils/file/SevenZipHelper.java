/*
 * Extracts entries from archives that 7-Zip-JBinding can open, reading them through a
 * RandomAccessFile, and checks archive passwords. Each public method opens the archive with a
 * FullArchiveHandler that supplies the password, then calls extract with a callback.
 * ExtractCallback writes entries under an output directory, either keeping their inner paths or
 * flattening them to the bare file name. FullPasswordArchiveHandler instead decodes one encrypted
 * entry into a stream that discards the data. ExtractCallback turns failed entry results into
 * SevenZipExceptions with Chinese messages, which extractSingleFile maps to plain Exceptions.
 * Every method closes the archive before the file it reads from.
 */
package com.ixvador.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.sf.sevenzipjbinding.ExtractAskMode;
import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IArchiveExtractCallback;
import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.ICryptoGetTextPassword;
import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.PropID;
import net.sf.sevenzipjbinding.SevenZip;
import net.sf.sevenzipjbinding.SevenZipException;
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream;

/**
 * 7z 解压工具类
 */
public class SevenZipHelper {

    /**
     * 解压多个文件或文件夹
     *
     * @param archivePath 压缩包路径
     * @param indices     要解压的条目索引
     * @param outDir      输出目录
     * @param password    密码 (null 表示无密码)
     */
    public static void extractMultipleFiles(String archivePath, int[] indices, String outDir, final String password) throws Exception {
        // Both handles start null so the finally block closes only what was actually opened.
        IInArchive inArchive = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(archivePath, "r");

            IArchiveOpenCallback openCallback = new IArchiveOpenCallback() {
                @Override
                public void setCompleted(Long files, Long bytes) {
                }

                @Override
                public void setTotal(Long files, Long bytes) {
                }
            };

            // A null format lets the library detect the archive type; the handler supplies the
            // password if opening needs one, sending null as an empty string.
            inArchive = SevenZip.openInArchive(null, new RandomAccessFileInStream(raf), new FullArchiveHandler(password));

            // Passing false for test mode writes real data. ExtractCallback in its default mode
            // recreates each entry's inner directory path under outDir. Any bad entry result
            // aborts the call with a SevenZipException that reaches the caller.
            inArchive.extract(indices, false, new ExtractCallback(inArchive, outDir, password));

        } finally {
            // The archive is closed before the file it reads through.
            if (inArchive != null) inArchive.close();
            if (raf != null) raf.close();
        }
    }

    /**
     * Extracts one entry, flattened to its bare file name directly under outDir, and returns that
     * file's absolute path, replacing any file or folder of the same name. Errors come out as
     * plain Exceptions whose message is one of three Chinese texts: wrong password, format or
     * version not supported, or damaged archive.
     */
    public static String extractSingleFile(String archivePath, int index, String outDir, String password) throws Exception {
        IInArchive inArchive = null;
        RandomAccessFile raf = null;
        try {
            File pkg = new File(archivePath);
            // A missing file is reported with its own message before RandomAccessFile would fail.
            if (!pkg.exists()) {
                throw new Exception("压缩包文件不存在");
            }

            raf = new RandomAccessFile(archivePath, "r");
            try {
                inArchive = SevenZip.openInArchive(null, new net.sf.sevenzipjbinding.impl.RandomAccessFileInStream(raf), new FullArchiveHandler(password));
            } catch (net.sf.sevenzipjbinding.SevenZipException e) {
                // Opening errors are sorted by their lowercased message. Text containing a
                // password marker becomes wrong password, and text containing unsupported becomes
                // unsupported format. Everything else becomes damaged archive.
                String msg = e.getMessage().toLowerCase();
                if (msg.contains("WRONG_PASSWORD") || msg.contains("password") || msg.contains("wrong password")) {
                    throw new Exception("密码错误");
                } else if (msg.contains("unsupported")) {
                    throw new Exception("暂不支持该格式或版本");
                }
                throw new Exception("压缩包已损坏");
            }

            // An entry without a stored path gets a made-up name, e.g. index 3 becomes unknown_3.
            // Backslashes become slashes so getName strips the folders, turning dir\a.txt into
            // a.txt.
            String path = (String) inArchive.getProperty(index, net.sf.sevenzipjbinding.PropID.PATH);
            if (path == null) path = "unknown_" + index;
            path = path.replace("\\", "/");
            String logicalFileName = new File(path).getName(); // 提取出单层文件名作为最终物理存放名称

            // 确保输出目录存在
            File rootFolder = new File(outDir);
            if (!rootFolder.exists()) rootFolder.mkdirs();
            // Built with the same rule ExtractCallback uses in preview mode, so the returned path
            // names the file the callback writes.
            File absolutePhysicalOutFile = new File(rootFolder, logicalFileName);

            // 解压单个条目并写入输出目录
            ExtractCallback callback = new ExtractCallback(inArchive, outDir, password, true); // true 代表是单文件预览模式

            // Extraction errors mostly come from ExtractCallback.setOperationResult, so its
            // Chinese messages are matched first. Raw library messages are then matched as at
            // open, with HRESULT 0x1 (FALSE) also read as wrong password. For example, a result
            // outside the handled cases throws parse failed, which matches nothing and ends as
            // damaged archive.
            try {
                inArchive.extract(new int[]{index}, false, callback);
            }
            catch (net.sf.sevenzipjbinding.SevenZipException e){
                e.printStackTrace();
                String msg = e.getMessage().toLowerCase();
                if(msg.contains("密码错误")){
                    throw new Exception("密码错误");
                }
                else if(msg.contains("暂不支持该格式或版本")){
                    throw new Exception("暂不支持该格式或版本");
                }
                else if(msg.contains("压缩包已损坏")){
                    throw new Exception("压缩包已损坏");
                }
                else if(msg.contains("HRESULT: 0x1 (FALSE)") || msg.contains("hresult: 0x1 (false)") || msg.contains("WRONG_PASSWORD") || msg.contains("password") || msg.contains("wrong password")){
                    throw new Exception("密码错误");
                }
                else if(msg.contains("unsupported")){
                    throw new Exception("暂不支持该格式或版本");
                }
                else{
                    throw new Exception("压缩包已损坏");
                }
            }

            // A folder entry also returns this path; for it the callback creates a directory
            // rather than a file.
            return absolutePhysicalOutFile.getAbsolutePath();
        } finally {
            // 关闭压缩包与文件句柄
            try { if (inArchive != null) inArchive.close(); } catch (Exception ignored) {}
            try { if (raf != null) raf.close(); } catch (Exception ignored) {}

        }
    }


    /**
     * 快速校验密码
     */
    public static boolean fastVerifyPassword(String archivePath, String password) {
        // Returns false on any exception, including an archive that cannot be opened with this
        // password. Returns true when no entry is both encrypted and a file.
        IInArchive inArchive = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(archivePath, "r");
            inArchive = SevenZip.openInArchive(null, new RandomAccessFileInStream(raf), new FullArchiveHandler(password));

            // A value of -1 marks that no encrypted file entry was found.
            int targetIndex = -1;
            int count = inArchive.getNumberOfItems();

            //遍历压缩包条目，寻找第一个带有加密标志位的文件
            for (int i = 0; i < count; i++) {
                // Either property may be null; a null ENCRYPTED counts as not encrypted, and a
                // null IS_FOLDER counts as a file.
                Boolean isEncrypted = (Boolean) inArchive.getProperty(i, PropID.ENCRYPTED);
                Boolean isFolder = (Boolean) inArchive.getProperty(i, PropID.IS_FOLDER);

                // 锁定第一个加密且不是文件夹的条目
                if (isEncrypted != null && isEncrypted && (isFolder == null || !isFolder)) {
                    targetIndex = i;
                    break;
                }
            }

            if (targetIndex == -1) {
                // 如果全是文件夹，或者整个包根本没有被加密，直接按通过处理
                return true;
            }

            FullPasswordArchiveHandler passwordHandler = new FullPasswordArchiveHandler(password);

            // Only the chosen entry is decoded, into a discarding stream. A WRONG_PASSWORD,
            // DATAERROR or CRCERROR result clears the flag; other results still return true.
            inArchive.extract(new int[]{targetIndex}, false, passwordHandler);
            return  passwordHandler.isPasswordCorrect;

        }
        catch (Exception e) {
            // Covers open failures and exceptions from extract alike, so any error reads as a
            // failed check.
            return false;
        } finally {
            try {
                if (inArchive != null) inArchive.close();
            } catch (Exception e) {
            }
            try {
                if (raf != null) raf.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 主包密码处理器，必须同时实现对应接口
     */
    public static class FullArchiveHandler implements IArchiveOpenCallback, ICryptoGetTextPassword {
        /**
         * The password is handed to the library while the archive is opened; null is sent as an
         * empty string.
         */
        private final String password;

        public FullArchiveHandler(String password) {
            this.password = password;
        }

        @Override
        public String cryptoGetTextPassword() throws SevenZipException {
            return password == null ? "" : password;
        }

        /**
         * Open progress is ignored.
         */
        @Override
        public void setCompleted(Long files, Long bytes) throws SevenZipException {
        }

        @Override
        public void setTotal(Long files, Long bytes) throws SevenZipException {
        }
    }

    // 内部密码处理器 (实现打开压缩包的读取回调)
    public class MyOpenCallback implements IArchiveOpenCallback, ICryptoGetTextPassword {
        /**
         * Behaves like FullArchiveHandler, but as a non-static inner class it can only be created
         * through a SevenZipHelper instance.
         */
        private String password;

        public MyOpenCallback(String password) {
            this.password = password;
        }

        @Override
        public String cryptoGetTextPassword() throws SevenZipException {
            return password == null ? "" : password;
        }

        @Override
        public void setCompleted(Long files, Long bytes) throws SevenZipException {
        }

        @Override
        public void setTotal(Long files, Long bytes) throws SevenZipException {
        }
    }

    /**
     * 层级保留解压器
     * 负责在解压阶段将压缩包内路径映射到输出目录上
     */
    public static class ExtractCallback implements IArchiveExtractCallback, ICryptoGetTextPassword {
        /**
         * getStream uses this to read each entry's path, folder flag and size.
         */
        private final IInArchive inArchive;
        private final String outDir;
        private final String password;
        /**
         * True flattens every entry to its file name directly in outDir; false keeps the archive's
         * directory structure.
         */
        private final boolean isSinglePreview;

        public ExtractCallback(IInArchive inArchive, String outDir, String password, boolean isSinglePreview) {
            this.inArchive = inArchive;
            this.outDir = outDir;
            this.password = password;
            this.isSinglePreview = isSinglePreview;
        }

        public ExtractCallback(IInArchive inArchive, String outDir, String password) {
            this(inArchive, outDir, password, false);
        }

        @Override
        public String cryptoGetTextPassword() throws SevenZipException {
            // Returns the stored password as given, without mapping null to an empty string.
            return this.password;
        }

        /**
         * 底层分配流逻辑
         */
        @Override
        public ISequentialOutStream getStream(int index, ExtractAskMode extractAskMode) throws SevenZipException {
            // Test and skip modes get no stream, so nothing is written for them.
            if (extractAskMode != ExtractAskMode.EXTRACT)
                return null;

            // 1. 获取路径并统一格式
            String path = (String) inArchive.getProperty(index, PropID.PATH);
            if (path == null) path = "unknown_" + index;
            path = path.replace("\\", "/");

            String logicalFileName = new File(path).getName(); // 提取出单层文件名作为最终物理存放名称

            File outputFile;
            if (isSinglePreview) {
                // 如果是单文件快速预览，结果直接写到输出目录根部
                outputFile = new File(outDir, logicalFileName);
            } else {
                // 如果是全局解压，按压缩包内的目录结构恢复路径
                outputFile = new File(outDir, path);
            }

            // 防止条目路径越出输出目录
            try {
                // Canonical paths resolve .., so an entry ../x under /data/out becomes /data/x and
                // is rejected before any file is touched. The appended separator stops a sibling
                // such as /data/out2 from passing as inside /data/out.
                String rootPath = new File(outDir).getCanonicalPath() + File.separator;
                if (!outputFile.getCanonicalPath().startsWith(rootPath)) {
                    throw new SevenZipException("非法的条目路径: " + path);
                }
            } catch (IOException e) {
                throw new SevenZipException("创建文件失败: " + outputFile.getName(), e);
            }


            // 2. 判断当前条目是否为文件夹
            Boolean isFolder = (Boolean) inArchive.getProperty(index, PropID.IS_FOLDER);
            // A folder entry only creates directories. In preview mode that directory is named
            // after the folder and placed straight in outDir.
            if (isFolder != null && isFolder) {
                if (!outputFile.exists()) {
                    outputFile.mkdirs(); // 递归创建完整的物理文件夹层级
                }
                return null; // 返回 null，告知底层引擎不需要为此写入字节
            }

            // 3. 创建父级物理目录
            if (outputFile.getParentFile() != null && !outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }

            // 4. 清除已存在的同名文件或文件夹
            if (outputFile.exists()) {
                if (outputFile.isDirectory()) {
                    deleteRecursive(outputFile);
                } else {
                    outputFile.delete();
                }
            }


            // 利用预获取的大小 UncompressedSize
            try {
                // SIZE may come back as Long, Integer or null; any other value leaves the size at
                // 0.
                Object statObj = inArchive.getProperty(index, net.sf.sevenzipjbinding.PropID.SIZE);
                long fileSize = 0;
                if (statObj instanceof Long) fileSize = (Long) statObj;
                else if (statObj instanceof Integer) fileSize = ((Integer) statObj).longValue();

                // 先创建空文件
                outputFile.createNewFile();

                // 如果是 0 字节大小的空文件，保持为空文件
                if (fileSize <= 0) {
                    try (java.io.FileOutputStream fos = new java.io.FileOutputStream(outputFile)) {
                        fos.flush();
                    }
                }
            } catch (Exception e) {
                // Any failure here, including an IOException, is rethrown as a SevenZipException
                // so it aborts the extraction.
                throw new SevenZipException("创建文件失败: " + outputFile.getName(), e);
            }


            // 5. 仅当是真实的物理文件实体时，才初始化写出流句柄
            final File targetPhysicalFile = outputFile;
            // The library may call this stream several times per entry. Each chunk reopens the
            // file in append mode and reports the whole chunk as written, so chunks land in order
            // after the empty file made above.
            return bs -> {
                try (java.io.FileOutputStream fos = new java.io.FileOutputStream(targetPhysicalFile, true)) {
                    fos.write(bs);
                    return bs.length;
                } catch (java.io.IOException e) {
                    throw new SevenZipException("写入磁盘失败: " + targetPhysicalFile.getName(), e);
                }
            };
        }

        /**
         * 递归删除本地文件夹（处理同名目录冲突）
         */
        private static void deleteRecursive(File fileOrDirectory) {
            // Children are removed depth-first so each directory is empty when its own delete
            // runs. A null listing is skipped, and delete results are not checked.
            if (fileOrDirectory.isDirectory()) {
                File[] children = fileOrDirectory.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursive(child);
                    }
                }
            }
            fileOrDirectory.delete();
        }

        @Override
        public void prepareOperation(ExtractAskMode extractAskMode) {
        }

        /**
         * 严格检查抽取结果，一旦出错立刻往外抛出异常打断底层流
         */
        @Override
        public void setOperationResult(ExtractOperationResult result) throws SevenZipException {
            // Any result other than OK throws, which ends extract and reaches the caller. The
            // messages mean wrong password, damaged archive, and format or version not supported;
            // any other result gets parse failed. extractSingleFile matches these texts.
            if (result != ExtractOperationResult.OK) {
                String errorMessage;
                switch (result) {
                    case WRONG_PASSWORD:
                        errorMessage = "密码错误";
                        break;
                    case DATAERROR:
                    case CRCERROR:
                        errorMessage = "压缩包已损坏";
                        break;
                    case UNSUPPORTEDMETHOD:
                        errorMessage = "暂不支持该格式或版本";
                        break;
                    default:
                        errorMessage = "解析失败";
                        break;
                }
                // 往外抛出带有友好提示的异常
                throw new SevenZipException(errorMessage);
            }
        }

        /**
         * Progress is ignored.
         */
        @Override
        public void setCompleted(long complete) {
        }

        @Override
        public void setTotal(long total) {
        }

        public String getPassword() {
            return password;
        }
    }



    /* ================= 基于流的快速检测 ================= */
    public static class FullPasswordArchiveHandler implements IArchiveExtractCallback, ICryptoGetTextPassword {
        private final String password;
        /**
         * Starts true and is cleared by a WRONG_PASSWORD, DATAERROR or CRCERROR result. It is
         * read after extract returns.
         */
        public boolean isPasswordCorrect = true;        // 校验结果

        public FullPasswordArchiveHandler(String password) {
            this.password = password;
        }

        @Override
        public String cryptoGetTextPassword() throws SevenZipException {
            return password == null ? "" : password;
        }

        @Override
        public void setOperationResult(ExtractOperationResult result) throws SevenZipException {
            // This never throws, so extract returns normally and the caller reads the flag
            // afterwards.
            if (result == ExtractOperationResult.WRONG_PASSWORD
                    || result == ExtractOperationResult.DATAERROR
                    || result == ExtractOperationResult.CRCERROR) {
                isPasswordCorrect = false;
            }
        }

        /**
         * Every ask mode gets this stream, and returning the full length tells the library that
         * each chunk was accepted.
         */
        @Override
        public ISequentialOutStream getStream(int index, ExtractAskMode extractAskMode) throws SevenZipException {
            // 黑洞流：丢弃解出的数据，只返回长度
            return data -> data.length;
        }

        @Override
        public void prepareOperation(ExtractAskMode extractAskMode) throws SevenZipException {
        }

        @Override
        public void setCompleted(long complete) throws SevenZipException {
        }

        @Override
        public void setTotal(long total) throws SevenZipException {
        }
    }

}
