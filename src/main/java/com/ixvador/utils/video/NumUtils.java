/*
 * Converts counts to and from short display strings that use 万 (ten thousand) and 亿 (hundred
 * million) as units.
 */
package com.ixvador.utils.video;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumUtils {
    /** Reads back a count as the lists store it: exactly 10000 is kept as "1w", any other as plain digits. */
    public static int parseCount(String count) {
        return "1w".equals(count) ? 10000 : Integer.parseInt(count);
    }

    /**
     * Example: 12345 gives "1.2万" after rounding to one decimal, 1234567 gives "123万" by integer
     * division, 150000000 gives "1.5亿"; values up to 9999 and negatives stay plain digits.
     */
    public static String numberFilter(int num) {
        String str;
        if (num > 9999 && num <= 999999) {
            float f = (float) num / 10000f;
            DecimalFormat df = new DecimalFormat("##.#");
            str = df.format(f) + "万";
        } else if (num > 999999 && num <= 99999999) {
            str = num / 10000 + "万";
        } else if (num > 99999999) {
            float f = (float) num / 100000000f;
            DecimalFormat df = new DecimalFormat("##.#");
            str = df.format(f) + "亿";
        } else {
            str = num + "";
        }
        return str;
    }

    /**
     * Example: 12800 gives 1.28, shown as "1.2万" since the decimals are truncated to one digit,
     * not rounded; 10001 gives 1.0001, whose first decimal is 0, so it shows as "1万".
     */
    public static StringBuffer formatNum(int num, Boolean isDouble) {

        StringBuffer str = new StringBuffer();//  要返回的包装数字   如12.8万
        BigDecimal divideNum = new BigDecimal("100");
        BigDecimal thousand = new BigDecimal("10000");//基数1
        BigDecimal tenThousand = new BigDecimal("10000");//基数1
        BigDecimal tenMillion = new BigDecimal("100000000");//基数2
        BigDecimal life = new BigDecimal(num);//初始值
        String lifeStr= "";
        String fuhao = "";
        if (life.compareTo(thousand) == -1) {//数太小，直接返回
            lifeStr = life.toString();
        }else if((life.compareTo(tenThousand) == 0 &&life.compareTo(tenThousand) == 1) || life.compareTo(tenMillion) == -1){//小于1亿
            // Dividing by a power of ten always ends exactly, so BigDecimal.divide raises no
            // exception here; for instance 20000 divided by 10000 yields "2" without a decimal
            // point.
            life = life.divide(tenThousand);//小于亿比如1.5万
            lifeStr = life.toString();
            fuhao = "万";
        }else if(life.compareTo(tenMillion) == 0 ||life.compareTo(tenMillion) == 1){//大于亿比如6.6亿
            life = life.divide(tenMillion);
            lifeStr = life.toString();
            fuhao = "亿";
        }
        if(!"".equals(lifeStr)){
            int i = lifeStr.indexOf(".");
            if(i==-1){
                str.append(lifeStr);
                str.append(fuhao);
            }else{
                // Only the first decimal digit is checked; when it is 0 the whole fraction is
                // dropped, even if later digits are not zero.
                String lifes = lifeStr.substring(i+1,i+2);
                if(!lifes.equals("0")){
                    str.append(lifeStr.substring(0,i+2));
                    str.append(fuhao);
                }else{
                    str.append(lifeStr.substring(0,i));
                    str.append(fuhao);
                }
            }
        }
        // Guarantees a non-empty result should none of the branches above produce a string.
        if (str.length() == 0) {
            str.append("0");
        }
        return str;
    }
}
