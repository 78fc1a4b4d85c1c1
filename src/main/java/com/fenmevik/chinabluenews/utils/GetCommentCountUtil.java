/*
 * Formats a count given as a numeric string for display. Zero becomes an empty string, and values
 * under 10000 are printed as they are. Larger values are shown in units of 10000, rounded half-up
 * to one decimal and followed by the number_wan string.
 */
package com.fenmevik.chinabluenews.utils;

import android.content.Context;

import com.soldemex.trafficsound.R;

import java.math.BigDecimal;

public class GetCommentCountUtil {

    public static String getCommentCount(Context context,String sourceCount){

        // A null or non-numeric sourceCount throws NumberFormatException.
        int commentCount = Integer.parseInt(sourceCount);

        String count;

        if (commentCount == 0) {
            count = "";
        } else if (commentCount < 10000) {
            count = Integer.toString(commentCount);
        } else {
            double num = commentCount / 10000.0;
            // For example, 12345 becomes 1.2345 and then "1.2"; 99999 rounds to "10.0".
            BigDecimal b = BigDecimal.valueOf(commentCount).divide(BigDecimal.valueOf(10000));
            double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            String str = Double.toString(f1);
            count = str + context.getString(R.string.number_wan);
        }

        return count;

    }
}
