// Stand-in for zbar's ImageScanner (see Image): decodes the frame's crop with ZXing, limited to
// the symbologies enabled through setConfig, and reports them under zbar's symbology numbers.
package net.sourceforge.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ImageScanner {

    private static final int CFG_ENABLE = 0;
    private static final Map<Integer, BarcodeFormat> FORMATS = new HashMap<>();

    static {
        FORMATS.put(8, BarcodeFormat.EAN_8);
        FORMATS.put(9, BarcodeFormat.UPC_E);
        FORMATS.put(12, BarcodeFormat.UPC_A);
        FORMATS.put(13, BarcodeFormat.EAN_13);
        FORMATS.put(25, BarcodeFormat.ITF);
        FORMATS.put(34, BarcodeFormat.RSS_14);
        FORMATS.put(35, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(38, BarcodeFormat.CODABAR);
        FORMATS.put(39, BarcodeFormat.CODE_39);
        FORMATS.put(57, BarcodeFormat.PDF_417);
        FORMATS.put(64, BarcodeFormat.QR_CODE);
        FORMATS.put(93, BarcodeFormat.CODE_93);
        FORMATS.put(128, BarcodeFormat.CODE_128);
    }

    private final Set<Integer> enabled = new HashSet<>(FORMATS.keySet());
    private SymbolSet results = new SymbolSet();

    /** Symbol 0 stands for every symbology; only the enable setting changes what is decoded. */
    public void setConfig(int symbol, int config, int value) {
        // Settings other than enable, such as zbar's density or length limits, are ignored in this
        // stub, whereas the zbar library applies them.
        if (config != CFG_ENABLE) {
            return;
        }
        Set<Integer> symbols = symbol == 0 ? FORMATS.keySet() : java.util.Collections.singleton(symbol);
        if (value != 0) {
            enabled.addAll(symbols);
        } else {
            enabled.removeAll(symbols);
        }
    }

    public int scanImage(Image image) {
        results = new SymbolSet();
        if (enabled.isEmpty() || image.data == null) {
            return 0;
        }
        Map<BarcodeFormat, Integer> ids = new EnumMap<>(BarcodeFormat.class);
        for (int id : enabled) {
            ids.put(FORMATS.get(id), id);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, ids.keySet());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width,
                    image.height, image.cropLeft, image.cropTop, image.cropWidth, image.cropHeight, false);
            // MultiFormatReader returns a single code, so this stub reports at most one symbol per
            // scan, unlike zbar, which reports every code it finds in the image.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            results.symbols.add(new Symbol(ids.get(result.getBarcodeFormat()), result.getText()));
        } catch (ReaderException | IllegalArgumentException e) {
            return 0;
        }
        return results.symbols.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
