/*
 * Read-only record of a patch language: id, code, name and file extension are fixed by the
 * constructor and exposed only through getters, since the class defines no setters. Any argument
 * may be null; nothing checks them.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

public class PatchLanguage implements IPatchLanguage {

    private Integer id;
    private String code;
    private String name;
    private String extension;

    public PatchLanguage(Integer id, String code, String name, String extension) {
        super();
        this.id = id;
        this.code = code;
        this.name = name;
        this.extension = extension;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getExtension() {
        return extension;
    }

}
