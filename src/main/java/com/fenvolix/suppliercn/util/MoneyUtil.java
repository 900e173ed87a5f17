/*
 * Formats euro amounts into TextViews and does the BigDecimal arithmetic behind them, truncating
 * with ROUND_DOWN to two or three decimals. setPriceTip is the only method that goes to the
 * network: it fetches an exchange rate and writes a converted yuan amount once the response
 * arrives.
 */
package com.fenvolix.suppliercn.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.suppliercn.bean.PriceTipBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @describe 关于价格的工具
 */

public class MoneyUtil {


    private static String TIP = "€%s/次";

    public static void setMoneyTime(TextView textView, String price) {
        textView.setText(String.format(TIP, price));
    }

    private static String TIP1 = "合计:%s欧";

    public static void setRmbHj(TextView textView, String price) {
        textView.setText(String.format(TIP1, price));
    }

    private static String TIP2 = "合计:%s欧 实际支付%s欧";

    public static void setRmbHj(TextView textView, String price, String dprice) {
        textView.setText(String.format(TIP2, price, dprice));
    }

    public static void setRmb(TextView textView, String price) {
        textView.setText("€" + price);
    }

    public static void setRmbHou(TextView textView, String price) {
        textView.setText(getTwoP(price) + "€");
    }

    public static void setRmbWithTwoP(TextView textView, String price) {
        textView.setText("€" + getTwoP(price));
    }

    public static String getTwoP(String price) {
        // Truncates rather than rounds, so "12.349" gives "12.34" and "5" gives "5.00"; text
        // BigDecimal cannot parse throws NumberFormatException.
        BigDecimal money = new BigDecimal(price);
        return money.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public static String getThirdP(String price) {
        BigDecimal money = new BigDecimal(price);
        return money.setScale(3, BigDecimal.ROUND_DOWN).toString();
    }


    public static double getMul3(String price, String number) {
        BigDecimal bbPrice = new BigDecimal(price);
        BigDecimal bbNumber = new BigDecimal(number);
        // Multiplies exactly before cutting to three decimals, so "1.2345" times "2" is 2.4690,
        // which becomes 2.469 and is then converted to double.
        return bbPrice.multiply(bbNumber).setScale(3, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static double getMul2(String price, String number) {
        BigDecimal bbPrice = new BigDecimal(price);
        BigDecimal bbNumber = new BigDecimal(number);
        return bbPrice.multiply(bbNumber).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String getSub(String price1, String price2) {
        BigDecimal bb1 = new BigDecimal(price1);
        BigDecimal bb2 = new BigDecimal(price2);
        // For example "10" minus "3.456" is 6.544, which is cut down to "6.54".
        return bb1.subtract(bb2).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    public static String getTwoP(double price) {
        // Goes through String.valueOf, so the double's decimal text is what gets truncated: 0.1
        // becomes "0.1" and then "0.10".
        return getTwoP(String.valueOf(price));
    }

    /**
     * Whether the text is an unsigned decimal number such as 12, 12., 12.5 or .5; a lone "." is not.
     */
    public static boolean isNumber(String text) {
        return text.matches("\\d+\\.?\\d*|\\.\\d+");
    }

    public static void setPercent(TextView textView, String price) {
        // Empty or non-matching text returns early and leaves the TextView's text as it was.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        if (!price.matches("^[0-9]+(.[0-9]+)?$")) {
            return;
        }
        // The "0%" pattern multiplies by 100 and rounds to a whole percent, so "0.25" shows as
        // "25%".
        DecimalFormat df = new DecimalFormat("0%");
        BigDecimal bigDecimal = new BigDecimal(price);
        textView.setText(df.format(bigDecimal.doubleValue()));
    }

    public static void setPriceTip(Context context, TextView textView,String price) {
        // The text is written only when the exchange-rate response arrives, and price is not
        // parsed until then, so a bad price fails inside receiveResult.
        ApiUtil.getApi().getExchangeRate()
                .compose(RxUtil.<PriceTipBean>io_mainWithoutLife())
                .subscribe(new BaseObserver<PriceTipBean>(context, false) {
                    @Override
                    public void receiveResult(PriceTipBean t) {
                        // Price times rate, rounded half up to two places: "10" times "7.8456" is
                        // 78.456, shown as 78.46.
                        BigDecimal bigDecimal = new BigDecimal(price).multiply(new BigDecimal(t.getExchangeRate())).setScale(2, BigDecimal.ROUND_HALF_UP);
                        textView.setText(String.format("(折合人民币约%s元)", bigDecimal.toString()));
                    }
                });
    }


}
