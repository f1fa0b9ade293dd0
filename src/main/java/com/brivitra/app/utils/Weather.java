/*
 * Maps weather code strings to a label and a drawn icon. getParts turns a code into a set of bit
 * flags, and the nested WeatherIcon paints one shape layer per flag in a fixed order (sun, cloud,
 * rain, snow), so later layers cover earlier ones. getWeatherString uses its own switch over the
 * same codes, and the singleton holds no state.
 */
package com.brivitra.app.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.brivitra.app.R;

/**
 * 天气代码（云端 WeatherBean 的 icon）对应的图标和文字：
 * 100 晴，101 多云，102 少云，104 阴，300 阵雨，305 小雨，400 小雪。
 * 应用里没有天气图片资源，图标由代码画出；未知代码文字为“无”，没有图标。
 */
public class Weather {

    /**
     * Distinct powers of two, so any combination fits in one int and each layer is tested with a
     * bitwise AND.
     */
    private static final int SUN = 1, CLOUD = 2, RAIN = 4, SNOW = 8;

    private static Weather instance;

    public static synchronized Weather getInstance() {
        if (instance == null) {
            instance = new Weather();
        }
        return instance;
    }

    public Drawable getWeatherDrawable(String code) {
        int parts = getParts(code);
        // An empty flag set means an unknown or null code, which gets no Drawable at all rather
        // than an empty one.
        return parts == 0 ? null : new WeatherIcon(parts);
    }

    public String getWeatherString(String code) {
        if (code == null) {
            return Utils.getString(R.string.wu_);
        }
        switch (code) {
            case "100":
                return "Sunny";
            case "101":
                return "Cloudy";
            case "102":
                return "Few Clouds";
            case "104":
                return "Overcast";
            case "300":
                return "Shower Rain";
            case "305":
                return "Light Rain";
            case "400":
                return "Light Snow";
            default:
                return Utils.getString(R.string.wu_);
        }
    }

    private static int getParts(String code) {
        if (code == null) {
            return 0;
        }
        switch (code) {
            case "100":
                return SUN;
            case "101":
            // Both codes share the same sun-and-cloud icon; only their labels differ.
            case "102":
                return SUN | CLOUD;
            case "104":
                return CLOUD;
            case "300":
                return SUN | CLOUD | RAIN;
            case "305":
                return CLOUD | RAIN;
            case "400":
                return CLOUD | SNOW;
            default:
                return 0;
        }
    }

    /**
     * 简单的天气图标：太阳、云、雨点、雪花按需叠加
     */
    private static class WeatherIcon extends Drawable {
        private final int parts;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WeatherIcon(int parts) {
            this.parts = parts;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The icon is laid out in a square of side s at the top-left of the bounds, so
            // non-square bounds leave unused space on the right or at the bottom.
            float s = Math.min(b.width(), b.height());
            float x = b.left, y = b.top;
            paint.setStyle(Paint.Style.FILL);
            if ((parts & SUN) != 0) {
                boolean alone = (parts & CLOUD) == 0;
                paint.setColor(Color.parseColor("#FFB300"));
                // A lone sun is centred and larger; with a cloud it moves up and to the right and
                // shrinks. At s = 100 that is radius 30 at (50, 50) against radius 22 at (62, 35).
                canvas.drawCircle(x + s * (alone ? 0.5f : 0.62f), y + s * (alone ? 0.5f : 0.35f), s * (alone ? 0.3f : 0.22f), paint);
            }
            if ((parts & CLOUD) != 0) {
                paint.setColor(Color.parseColor("#9E9E9E"));
                canvas.drawCircle(x + s * 0.35f, y + s * 0.55f, s * 0.18f, paint);
                canvas.drawCircle(x + s * 0.55f, y + s * 0.48f, s * 0.22f, paint);
                // Two overlapping circles over a rectangle form the cloud; its flat bottom at 0.72
                // s leaves room for rain or snow below.
                canvas.drawRect(x + s * 0.2f, y + s * 0.55f, x + s * 0.8f, y + s * 0.72f, paint);
            }
            if ((parts & RAIN) != 0) {
                paint.setColor(Color.parseColor("#42A5F5"));
                paint.setStrokeWidth(s * 0.06f);
                // dx takes 0.3, 0.5 and 0.7, giving three strokes between 0.78 s and 0.95 s, each
                // leaning 0.06 s to the left.
                for (float dx = 0.3f; dx < 0.8f; dx += 0.2f) {
                    canvas.drawLine(x + s * dx, y + s * 0.78f, x + s * (dx - 0.06f), y + s * 0.95f, paint);
                }
            }
            if ((parts & SNOW) != 0) {
                paint.setColor(Color.parseColor("#81D4FA"));
                for (float dx = 0.3f; dx < 0.8f; dx += 0.2f) {
                    canvas.drawCircle(x + s * dx, y + s * 0.86f, s * 0.05f, paint);
                }
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, because only the shapes are painted and the rest of the bounds stays
            // transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
