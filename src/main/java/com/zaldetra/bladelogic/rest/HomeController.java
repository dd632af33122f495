package com.zaldetra.bladelogic.rest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

import springfox.documentation.annotations.ApiIgnore;

/**
 * Redirects the API documentation path to the Swagger UI.
 */
@Controller
@ApiIgnore
public class HomeController {

    @RequestMapping("/apidocs")
    public String home() {
        return "redirect:/swagger-ui.html";
    }
}
