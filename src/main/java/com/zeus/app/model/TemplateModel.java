package com.zeus.app.model;

/**
 * assets/template.json: template_type 1 to 7 picks the screen the app opens.
 */
public class TemplateModel {
    /**
     * The underscore name must match the template.json key so Gson can fill it.
     */
    private int template_type;

    public int getTemplate_type() {
        return template_type;
    }
}
