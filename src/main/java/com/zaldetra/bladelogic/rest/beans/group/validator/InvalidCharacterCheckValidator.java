/*
 * Rejects a string that contains any of eight characters (asterisk, question mark, backslash,
 * less-than, greater-than, pipe, slash, colon) and accepts everything else, including null.
 */
package com.zaldetra.bladelogic.rest.beans.group.validator;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class InvalidCharacterCheckValidator implements ConstraintValidator<InvalidCharacterCheckConstraint, String>
{

    @Override
    public boolean isValid(String name,
                           ConstraintValidatorContext context)
    {
        if (name != null) {
            for (int i = 0; i < name.length() ; i++ ){
                // Each character is taken as a one-character string and compared with the eight.
                // For example, "a/b" fails at index 1, while "" passes because the loop never
                // runs.
                String s1 = name.substring(i, i+1);
                 if (s1.equalsIgnoreCase("*") || s1.equalsIgnoreCase("?") || s1.equalsIgnoreCase("\\") ||
                         s1.equalsIgnoreCase("<") || s1.equalsIgnoreCase(">") || s1.equalsIgnoreCase("|") 
                         || s1.equalsIgnoreCase("/") || s1.equalsIgnoreCase(":") )  {
                    return false;
                }
            }
        }
        return true;
    }

}
