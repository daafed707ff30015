/*
 * Static factories for the app's dialogs: progress spinners, message and error boxes, yes/no and
 * two-option prompts, date and time pickers, text input and a single-choice list. Each method only
 * builds and returns its dialog. The caller must call show() and, for progress dialogs, dismiss().
 * Both yes/no variants go through getOptionsDialog, so their button colours are set in one place.
 */
package br.com.landalix.app;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Dialogs {


    /**
     * Builds a progress dialog with the standard "Carregando..." message.
     */
    public static ProgressDialog getDefaultProgressDialog(Context context) {
        return getProgressDialog(context, "Carregando...");
    }

    public static ProgressDialog getProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        progressDialog.setMessage(msg);
        // With both cancel paths off, neither back nor an outside touch closes it; only the
        // caller's dismiss() does. Every path that shows it must therefore also dismiss it, as
        // LoginActivity does in onSucess, onError and its catch.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    public static MaterialDialog getMessageDialog(Context context, String contentMsg) {
        return new MaterialDialog.Builder(context)
                .content(contentMsg)
                .positiveText("OK")
                .positiveColor(Color.BLACK)
                .build();
    }

    public static MaterialDialog getErrorMessageDialog(Context context, String contentMsg) {
        return new MaterialDialog.Builder(context)
                .title("Atenção")
                .content(contentMsg)
                .positiveText("OK")
                .positiveColor(Color.BLACK)
                .build();
    }

    /**
     * The positive button is Camera and the negative is Galeria, so cameraCallback runs for the
     * first and galleryCallback for the second.
     */
    public static MaterialDialog getCameraOrGalleryDialog(Context context, MaterialDialog.SingleButtonCallback cameraCallback, MaterialDialog.SingleButtonCallback galleryCallback) {

        String contentMsg = "Selecione a origem da imagem";

        return new MaterialDialog.Builder(context)
                .title("Atenção")
                .content(contentMsg)
                .positiveText("Camera")
                .positiveColor(Color.BLACK)
                .negativeText("Galeria")
                .negativeColor(Color.BLACK)
                .onPositive(cameraCallback)
                .onNegative(galleryCallback)
                .build();

    }

    public static DatePickerDialog getDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener callback) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and DatePickerDialog expects the same, so a March date
        // passes 2 unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, callback, year, month, day);
        // The picker can be closed with back.
        dialog.setCancelable(true);

        return dialog;
    }

    public static DatePickerDialog getDatePickerDialog(Context context, Date data, DatePickerDialog.OnDateSetListener callback) {
        // Use the given date as the default date in the picker
        Calendar c = Calendar.getInstance();
        // The picker opens on the given date, and data must not be null because setTime reads it
        // here.
        c.setTime(data);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, callback, year, month, day);
        dialog.setCancelable(true);

        return dialog;
    }

    public static TimePickerDialog getTimePickerDialog(Context context, TimePickerDialog.OnTimeSetListener callback) {
        // Use the current time as the default time in the picker
        final Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // The last argument, false, shows the clock in 12-hour form, while the initial hour is
        // read as HOUR_OF_DAY. For example, 14:05 opens as 2:05 PM.
        return new TimePickerDialog(context, TimePickerDialog.THEME_DEVICE_DEFAULT_DARK, callback, hourOfDay, minute, false);
    }


    /**
     * Este dialog contem um edit text para entrada de dados.
     *
     * @param context  contexto para criação do Dialog
     * @param contentMsg mensagem de exibição do dialog
     * @param callback parâmetro a ser utilizado para receber a resposta do usuário
     * @return um Dialog para edição de dados
     */
    public static MaterialDialog getSingleInputDialog(Context context, String contentMsg, MaterialDialog.InputCallback callback) {
        return new MaterialDialog.Builder(context)
                .title(contentMsg)
                .cancelable(true)
                .positiveColor(Color.BLACK)
                .widgetColor(Color.BLACK)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("", "", callback)
                .build();
    }

    public static MaterialDialog getSingleInputDialog(Context context, String contentMsg, String positiveText,
                                                      String negativeText, MaterialDialog.InputCallback callback) {
        return new MaterialDialog.Builder(context)
                .title(contentMsg)
                .cancelable(true)
                .positiveColor(Color.BLUE)
                .negativeColor(Color.RED)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .widgetColor(Color.BLACK)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .input("", "", callback)
                .build();
    }


    public static MaterialDialog getYesOrNoDialog(Context context, String contentMsg, MaterialDialog.SingleButtonCallback yesCallback, MaterialDialog.SingleButtonCallback noCallback) {
        // The title is empty, and the Sim and Não buttons map to yesCallback and noCallback.
        return getOptionsDialog(context, "", contentMsg, "Sim", "Não", yesCallback, noCallback);
    }

    public static MaterialDialog getYesOrNoDialog(Context context, String title, String contentMsg, MaterialDialog.SingleButtonCallback yesCallback, MaterialDialog.SingleButtonCallback noCallback) {
        return getOptionsDialog(context, title, contentMsg, "Sim", "Não", yesCallback, noCallback);
    }

    /**
     * This is the shared builder: optionPositive triggers yesCallback and optionNegative triggers
     * noCallback, with both buttons in black.
     */
    public static MaterialDialog getOptionsDialog(Context context, String title, String content, String optionPositive, String optionNegative, MaterialDialog.SingleButtonCallback yesCallback, MaterialDialog.SingleButtonCallback noCallback) {

        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(optionPositive)
                .positiveColor(Color.BLACK)
                .negativeText(optionNegative)
                .negativeColor(Color.BLACK)
                .onPositive(yesCallback)
                .onNegative(noCallback)
                .build();

    }

    public static MaterialDialog CallListSingleChoiceCallback(Context context, List<String> list, String title, String positive, String negative, MaterialDialog.ListCallbackSingleChoice listener) {

        return new MaterialDialog.Builder(context)
                .title(title)
                .negativeText(negative)
                .negativeColor(Color.RED)
                .items(list)
                .cancelListener(null)
                .itemsCallbackSingleChoice(-1, listener)
                .build();

    }

}
