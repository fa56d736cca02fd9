/*
 * Returns a T parsed by the subclass's paserJson from cached text, falling back to loadServer and
 * saving whatever that returns. Since loadServer returns null, a result comes only from an
 * unexpired cache file; otherwise load returns null.
 */
package http;

import com.torsanix.Tools.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;

public abstract class LoadData<T> {
    public T load(String name){
        String json = loadLocal(name);
        if(json == null){
            json = loadServer(name);
            if(json != null){
                saveLocal(json, name);
            }
        }

        return json != null ? paserJson(json) : null;
    }

    /**
     * 保存数据到本地（尚未实现）
     * @param json  待保存的json数据
     * @param name  本地缓存数据名称
     */
    private void saveLocal(String json, String name) {
    }

    /**
     * 从服务器加载数据（尚未实现，始终返回null）
     * @param name  本地缓存数据名称
     * @return 服务器加载后返回的数据
     */
    private String loadServer(String name) {
        return null;
    }

    /**
     * 获取本地缓存，文件首行为过期时间戳
     * @param name  缓存名称
     * @return 缓存数据原始字符串
     */
    private String loadLocal(String name){
        String result = null;
        File cacheDir = FileUtils.getCacheDir();
        // The file is named getKey() + "_" + name, so subclasses with equal keys share cache
        // files.
        File file = new File(cacheDir, getKey() + "_" +name);

        try (BufferedReader breader = new BufferedReader(new FileReader(file))) {

            String longString = breader.readLine();
            // The first line is an expiry in epoch milliseconds: with 5000 there, a current time
            // of 4000 returns the rest of the file and 5001 returns null. A missing or empty file,
            // or a non-numeric first line, lands in the catch and also gives null.
            long outOfDate = Long.parseLong(longString);

            if(System.currentTimeMillis() <= outOfDate) {
                StringWriter sw = new StringWriter();
                while (true) {
                    String str = breader.readLine();
                    if(str == null){
                        break;
                    }

                    // Lines are joined without their terminators, so {"a": and 1} on two lines
                    // come back as {"a":1}.
                    sw.write(str);
                }
                result = sw.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 标识本地缓存数据的一个识别标志，注意不能重复
     * @return 本地缓存关键字
     */
    public abstract String getKey();

    /**
     * 解析json数据实现由子类实现
     * @param json  待解析得json数据
     * @return 解析得到的数据集
     */
    public abstract T paserJson(String json);
}
