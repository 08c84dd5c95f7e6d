<?xml version="1.0" encoding="UTF-8"?>
<datapoints>
  <dp>
    <name value="Tank" />
    <nodeid value="ns=urn:pelrerio:comet:events;s=Tank" />
    <event>
      <message value="Tank level high" />
      <severity value="700" />
      <expression type="Input">
        <nodeid value="ns=urn:pelrerio:comet:events;s=Tank.Level" />
      </expression>
      <expression type="GreaterThan">
        <expression type="Value">
          <value datatype="java.lang.Double" value="80" />
        </expression>
      </expression>
    </event>
    <event>
      <message value="Tank level low" />
      <severity value="400" />
      <expression type="Input">
        <nodeid value="ns=urn:pelrerio:comet:events;s=Tank.Level" />
      </expression>
      <expression type="GreaterEqual">
        <expression type="Value">
          <value datatype="java.lang.Double" value="0" />
        </expression>
      </expression>
      <expression type="And" />
      <expression type="Group">
        <expression type="Input">
          <nodeid value="ns=urn:pelrerio:comet:events;s=Tank.Level" />
        </expression>
        <expression type="LessThan">
          <expression type="Value">
            <value datatype="java.lang.Double" value="20" />
          </expression>
        </expression>
      </expression>
    </event>
  </dp>
</datapoints>
