/*
 * Fetches an RSS feed with an asynchronous HTTP GET and can show a progress dialog while it loads.
 * It parses the body into a DOM and turns each item element into an Rss entry with a drawable.
 * Each entry goes both into Globle.rssArrayList and into a list passed to
 * SecondActivity.setResponse. Only request number 104 is parsed; for other numbers a response just
 * closes the dialog. Network and parse errors are swallowed, so the dialog is closed and no
 * response is delivered.
 */
package com.app.horoscope.free.Utility;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.app.horoscope.free.Activity.SecondActivity;
import com.app.horoscope.free.Model.Rss;
import com.app.horoscope.free.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@SuppressLint("InflateParams")
public class WebAPIHelperLearn {

    int requestNumber;
    LayoutInflater layoutInflater;
    Context context;
    SecondActivity secondActivity;
    ProgressDialog progressDlg;
    boolean loadingMessage = false;
    Rss dataContainer;

    public WebAPIHelperLearn(int requestNumber, SecondActivity secondActivity, boolean loadingMessage) {
        this.requestNumber = requestNumber;
        this.loadingMessage = loadingMessage;
        this.context = secondActivity;
        // The inflater and the dialog come from the static SecondActivity accessor, not the
        // parameter, so that accessor must return a live activity before construction.
        layoutInflater = (LayoutInflater) SecondActivity.getSecondActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressDlg = new ProgressDialog(SecondActivity.getSecondActivity());
    }

    public void callRequest(String url) {
        System.out.println(url);
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is 50000 ms, which is 50 seconds.
        client.setTimeout(50000);
        // Only spaces are percent-encoded, for example "a b" becomes "a%20b"; other characters
        // pass through unchanged.
        String strUrl = url.replace(" ", "%20");
        client.get(strUrl, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // When loadingMessage is false, dissmissDialog runs instead, which also drops the
                // dialog reference.
                if (loadingMessage)
                    startDialog();
                else
                    dissmissDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                try {
                    if (requestNumber == 104) {
                        // The body is decoded as UTF-8 whatever charset the response headers
                        // declare.
                        Document dom = getDomElement(new String(responseBody, "UTF-8"));
                        // A null document means the parse failed, so nothing is delivered and the
                        // global list keeps its previous contents.
                        if (dom != null) {

                            // The shared list is cleared only after parsing succeeds, so a bad
                            // response leaves old entries in place.
                            Globle.rssArrayList.clear();
                            // one image per feed item, in feed order
                            int[] images = {R.drawable.aries, R.drawable.tgauro,
                                    R.drawable.geminis, R.drawable.cancer, R.drawable.leo, R.drawable.virgo,
                                    R.drawable.libra, R.drawable.escorpionswins, R.drawable.sagitario, R.drawable.capricornio,
                                    R.drawable.acuario, R.drawable.piscis};
                            // Returns every item element at any depth, in document order, which
                            // decides which image each one gets.
                            NodeList nlist = dom.getElementsByTagName("item");
                            ArrayList<Rss> arrayList = new ArrayList<Rss>();
                            for (int j = 0; j < nlist.getLength(); j++) {
                                dataContainer = new Rss();

                                Element childNode = (Element) nlist.item(j);
                                dataContainer.title = getValueFromNode(childNode, "title").trim();
                                dataContainer.pubDate = getValueFromNode(childNode, "pubDate").trim();
                                dataContainer.description = getValueFromNode(childNode, "description").trim();
                                dataContainer.link = getValueFromNode(childNode, "link").trim();
                                // images has 12 entries, so a thirteenth item (j = 12) throws. The
                                // catch below then skips setResponse, while Globle.rssArrayList
                                // keeps the first 12 items.
                                dataContainer.setImage(images[j]);
                                Log.e("guid", "" + dataContainer);
                                arrayList.add(dataContainer);
                                Globle.rssArrayList.add(dataContainer);
                            }
                            SecondActivity.getSecondActivity().setResponse(requestNumber, arrayList);
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                } finally {
                    // Runs after success and after any caught exception, so the progress dialog
                    // never stays up after a response.
                    dissmissDialog();
                }
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                dissmissDialog();
            }
        });
    }

    /**
     * Joins the node values of all direct children of the first descendant named tagName, so text
     * and CDATA parts are concatenated: a title holding "Aries" gives "Aries". A missing tag
     * throws inside the try and gives "". A child element has a null value, which stops the join
     * with only the text gathered so far.
     */
    public static String getValueFromNode(Element childNode, String tagName) {
        String strValue = "";
        try {
            Element node = (Element) childNode.getElementsByTagName(tagName).item(0);
            for (int i = 0; i < node.getChildNodes().getLength(); i++) {
                strValue = strValue.concat(node.getChildNodes().item(i).getNodeValue());
            }

        } catch (Exception e) {
        }

        return strValue;
    }


    /**
     * Returns null when the factory or parser fails, and callers check for that. The default
     * factory is not namespace-aware.
     */
    public static Document getDomElement(String xml) {
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {

            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            doc = db.parse(is);

        } catch (ParserConfigurationException | SAXException | IOException e) {
        }

        return doc;

    }

    /**
     * Cancelable is set false after show, so the back key cannot close the dialog while the
     * request runs.
     */
    public void startDialog() {
        try {
            progressDlg.setMessage(context.getString(R.string.please_wait));
            progressDlg.show();
            progressDlg.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dissmissDialog() {
        try {
            if (progressDlg != null) {
                if (progressDlg.isShowing()) {
                    progressDlg.dismiss();
                }
                // Once dismissed, the reference is dropped, so each helper can show its progress
                // dialog at most once.
                progressDlg = null;
            }
        } catch (Exception e) {
            progressDlg = null;
        }
    }


}
