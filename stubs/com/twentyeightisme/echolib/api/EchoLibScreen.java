// Stand-in for EchoLib's config screen: its title, save action and categories; nothing drawn, never closed.
package com.twentyeightisme.echolib.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class EchoLibScreen extends class_437 {
    private final List<EchoLibCategory> categories = new ArrayList<>();
    private Runnable saveAction = () -> { };

    public EchoLibScreen(class_437 parent, class_2561 title) {
        super(title);
    }

    /** Sets what the save button runs. */
    public EchoLibScreen setSaveAction(Runnable saveAction) {
        this.saveAction = saveAction;
        return this;
    }

    /** Adds a named group of entries. */
    public EchoLibCategory addCategory(String name) {
        EchoLibCategory category = new EchoLibCategory(name);
        categories.add(category);
        return category;
    }

    /** Stand-in only: the categories in order. */
    public List<EchoLibCategory> getCategories() {
        return categories;
    }

    /** Stand-in only: what the save button does. */
    public void save() {
        saveAction.run();
    }
}
