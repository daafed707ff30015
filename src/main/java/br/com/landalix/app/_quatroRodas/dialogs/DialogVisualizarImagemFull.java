/*
 * Shows one image from a URL in a dialog that fills the screen, with a close button that dismisses
 * it. setUrlImage must be called before the view is created. onCreateView loads the image through
 * Picasso, and onStart stretches the dialog window to full width and height.
 */
package br.com.landalix.app._quatroRodas.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.landalix.app.R;

import com.squareup.picasso.Picasso;

import java.util.Objects;

public class DialogVisualizarImagemFull extends DialogFragment {
    public static String TAG = "DialogVisualizarImagemFull";

    /**
     * Starts empty, which makes onCreateView skip loading and leave the layout's own image.
     */
    public String url = "";
    public DialogVisualizarImagemFull(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view =  inflater.inflate(R.layout.list_item_image_dialog,container,false);

        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        //urlToImageView
        if (url != null && !url.isEmpty()) {
            // The image is scaled to 500 by 500 and cropped from the center; if the load fails the
            // icon_fotografia drawable is shown instead.
            Picasso.get()
                    .load(url)
                    .resize(500,500)
                    .centerCrop()
                    .error(R.drawable.icon_fotografia)
                    .into(imageView);
        }

        view.findViewById(R.id.fechar_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DialogVisualizarImagemFull.this.dismiss();

            }
        });





        return view;}



    public void setUrlImage(String url) {
        this.url = url;
    }

    /**
     * definir o tamanho da tela do dialog full screen
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the size is left
        // alone; requireNonNull throws if the dialog has no window.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);

        }
    }
}
