package com.caldenor.component.form.common;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The database that FormConnect reads table meta from, bound from the properties form.db-type,
 * form.db-url, form.db-username and form.db-password.
 **/
@Data
@Component
@ConfigurationProperties(prefix = "form")
public class Configuration {

    private String dbType;

    private String dbUrl;

    private String dbUsername;

    private String dbPassword;
}
