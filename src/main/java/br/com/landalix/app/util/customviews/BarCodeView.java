package br.com.landalix.app.util.customviews;

import android.content.Context;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * The barcode scanner as a view that layouts can hold.
 */
public class BarCodeView extends ZBarScannerView {

    public BarCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
