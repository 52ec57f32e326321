package app.support;

import android.view.View;

import com.ixdedor.ohpoint.activity.GuideActivity;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * The guide's close button: it leaves the guide as the back key does. Also the reading of the servers' XML
 * answers: a handler parses the text and gives its result (null when the text is no XML it can read).
 */
public class Deserializer implements View.OnClickListener {

    public final GuideActivity activity;

    public Deserializer(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    public static Object parse(XmlHandlerBase<?> handler, String text) {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(text)), handler);
            return handler.getResult();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object withHandler(XmlHandlerBase<?> handler, String text) {
        return parse(handler, text);
    }
}
